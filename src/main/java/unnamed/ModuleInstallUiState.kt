package unnamed

/**
 * The stage an update run is in, as the update dialog shows it beside the progress bar: the two
 * downloads, the checks of the downloaded files, the module install through the root manager and
 * the hand-off of the APK to the system installer.
 */
enum class ModuleInstallUiState {
    DOWNLOADING_MODULE,
    DOWNLOADING_APK,
    VALIDATING_ARTIFACTS,
    INSTALLING_MODULE,
    MODULE_INSTALLED,
    OPENING_APK_INSTALLER,
    APK_INSTALLER_PENDING,
    COMPLETE,
}
