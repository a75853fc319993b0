package unnamed

/**
 * The state a settled status load publishes: availability, running, uptime, process details,
 * queue rules and NFQUEUE support, root access and autostart; the runtime settings count as read
 * once the environment the load started from had them. Dropped when the module changed since the
 * load started (atStart is the state it started from).
 */
class StatusReducer(
    val runtimeInfo: RuntimeInfo,
    val status: ServiceStatus,
    val snapshot: ModuleSnapshot,
    val atStart: ControlUiState,
    val transition: ModuleMutationState,
    val running: Boolean,
    val availability: ControlAvailability,
    val processStart: ServiceUptime?,
    val statusCode: String?,
    val details: ProcessStats,
    val autostart: Boolean,
) : LambdaFunction {
    override fun invoke(p1: Any?): Any? {
        val state = p1 as ControlUiState
        // The current module fields are compared with the snapshot taken when the load started.
        // Any difference means a newer state, which is returned untouched.
        if (snapshot != ModuleSnapshot(state.moduleState, state.stagedModuleState, state.moduleMetadata, state.moduleVersion)) {
            return state
        }
        // Fields not named here keep the current state's values. A missing root access state
        // counts as GRANTED. Once the current state has authoritative settings, settingsLoaded
        // stays true.
        return state.copy(
            availability = availability,
            isRunning = running,
            isServiceEnabled = status.isEnabled,
            serviceUptime = processStart,
            processStats = details,
            iptablesActive = status.iptablesActive,
            nfqueueRulesCount = status.nfqueueRulesCount,
            nfqueueSupported = status.nfqueueSupported,
            transitionState = transition,
            hasRoot = status.rootGranted,
            rootAccessState = RootAccessState(status.rootAccessState ?: RootState.GRANTED, status.error, status.lifecycleError),
            autostart = autostart,
            settingsLoaded = state.hasAuthoritativeRuntimeSettings || runtimeInfo.settings != null,
        )
    }
}
