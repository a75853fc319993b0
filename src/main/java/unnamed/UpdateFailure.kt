package unnamed

/** Why an update step (download, validation, module or APK install) failed; mapped to a message by ControlStateMappers.errorMessageOf. */
interface UpdateFailure
