package unnamed

/** The APK could not be downloaded, validated or handed to the installer. */
data class ApkStepFailed(@JvmField val failure: UpdateFailure) : ApkResult
