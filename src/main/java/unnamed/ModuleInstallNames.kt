package unnamed

// The names under which the install run's files know its progress types and validated module.

/** Receives the progress of an update run; it may suspend (the dialog state is updated from it). */
typealias ModuleProgressReporter = suspend (ModuleInstallProgress) -> Unit

/** A downloaded module archive that passed its checks and waits to be installed. */
typealias PendingModuleInstall = ValidatedArtifact

/**
 * These are aliases only: each name is the same type as its target and works anywhere the target
 * does.
 */
typealias ProgressState = ModuleInstallProgress

typealias InstallStage = ModuleInstallUiState
