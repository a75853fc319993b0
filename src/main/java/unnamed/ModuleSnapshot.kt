package unnamed

/** The module as the control screen last saw it, captured when a status load starts. */
data class ModuleSnapshot(
    val moduleState: ModuleInstallState,
    val stagedState: PendingModuleState,
    val metadata: String?,
    val version: String,
)
