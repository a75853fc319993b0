package unnamed

/**
 * The state a settled status load publishes: availability, running, uptime, process details,
 * queue rules and NFQUEUE support, root access, autostart, and the status script's error as the line
 * under the status. Dropped when the module changed since the load started. runtimeInfo and
 * atStart are the environment and the state the load started from.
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
        if (snapshot != ModuleSnapshot(state.moduleState, state.stagedModuleState, state.moduleMetadata, state.moduleVersion)) {
            return state
        }
        val error = ControlStateMappers.lifecycleErrorDetail(status) ?: status.error?.takeUnless { it.isBlank() }
        // A status other than ok (degraded, stopped with leftovers) shows why, when the script said.
        // A module that refuses lifecycle commands says so while the service is not fully up.
        val detail =
            when {
                statusCode != "ok" && error != null -> TextErrorMessage(ControlStateMappers.sanitizeDetail(error))
                !running && runtimeInfo.lifecycleBlocked -> ResourceErrorMessage(com.zapret2.app.R.string.control_module_state_lifecycle_blocked)
                else -> null
            }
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
            detail = detail,
        )
    }
}
