package unnamed

/**
 * The state a status load publishes when the module does not let the service be queried (missing,
 * reboot required, not ready, unknown): the fixed availability, nothing running, no process, and
 * root as the last environment probe found it. With variant 2 the load is dropped when the module
 * changed since it started (a newer probe already published).
 */
class ModuleGateReducer(
    val availability: ControlAvailability,
    val viewModel: ControlViewModel,
    val atStart: ControlUiState,
    val snapshot: ModuleSnapshot,
    val variant: Int,
) : LambdaFunction {
    override fun invoke(p1: Any?): Any? {
        val state = p1 as ControlUiState
        // The current module fields of the state are compared with the snapshot taken at start;
        // any difference returns the state unchanged.
        if (variant == 2 && snapshot != ModuleSnapshot(state.moduleState, state.stagedModuleState, state.moduleMetadata, state.moduleVersion)) {
            return state
        }
        // This is read when reducing, not at start, so the root state of the latest probe is used.
        val env = viewModel.runtimeEnvironment.current()
        val root = env.rootState
        return state.copy(
            availability =
                when {
                    // A probed root that is not granted overrides the availability of the module.
                    root != null && root != RootState.GRANTED -> ControlStateMappers.rootFailureStatus(root)
                    // Before the first probe the module is unknown for want of a look: still checking.
                    root == null && snapshot.moduleState == ModuleInstallState.UNKNOWN -> state.status
                    else -> availability
                },
            isRunning = false,
            isServiceEnabled = false,
            serviceUptime = null,
            processStats = ProcessStats(),
            iptablesActive = false,
            nfqueueRulesCount = 0,
            transitionState = ModuleMutationState.IDLE,
            hasRoot = if (root == null) atStart.hasRootAccess else env.rootGranted,
        )
    }
}
