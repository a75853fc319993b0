package unnamed

/** The APK was not installed because the module part failed at the given stage. */
data class ApkStepSkipped(@JvmField val reason: InstallFailureKind) : ApkResult
