package unnamed

// Names under which ModuleInstaller.kt refers to the install types of the first commit.

/** The outcome of an update run: the module step and the APK step. */
typealias ModuleInstallOutcome = UpdateExecutionReport

typealias ModuleStepState = ResultState

typealias ApkStepState = ApkResult

/** The module step skipped because the APK failed its preflight. */
typealias ModuleStepSkipped = DeferredResult

typealias ModuleInstallFailureAsset = InstallFailureKind

/**
 * InstallFailure is UpdateFailure itself, so InstallerUnavailable is an InstallFailure value too.
 */
typealias InstallFailure = UpdateFailure

/**
 * Aliases add no type: a value under either name matches both in when branches.
 */
typealias ArtifactError = ValidationReason

/** The root manager rejected the module (its installer threw ModuleInstallException). */
typealias ModuleInstallError = ModuleRejected

/** The module install failed with an unexpected exception. */
typealias UnexpectedFailure = ModuleInstallFailed

/** The system installer could not be opened. */
typealias ApkInstallerFailure = InstallerUnavailable
