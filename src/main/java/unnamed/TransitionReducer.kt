package unnamed

/**
 * The state a status load publishes while the service's lifecycle is in a transition (a script
 * holds the lock, or the module refuses commands): LIFECYCLE_BUSY with the transition (its message
 * shown once, when the service becomes blocked); running and autostart stay as they were before the
 * load. With variant 2 the load is dropped when the module changed since it started.
 */
class TransitionReducer(
    val status: ServiceStatus,
    val before: ControlUiState,
    val snapshot: ModuleSnapshot,
    val message: ErrorMessage,
    val transition: ModuleMutationState,
    val variant: Int,
) : LambdaFunction {
    override fun invoke(p1: Any?): Any? {
        val state = p1 as ControlUiState
        // Compares the module fields now with those captured when the load started; any difference
        // drops the load as stale.
        if (variant == 2 && snapshot != ModuleSnapshot(state.moduleState, state.stagedModuleState, state.moduleMetadata, state.moduleVersion)) {
            return state
        }
        // The service counts as disabled during a transition, while root access comes from this
        // load's status.
        return state.copy(
            availability = ControlAvailability.LIFECYCLE_BUSY,
            isRunning = before.isRunning,
            autostart = before.autostart,
            isServiceEnabled = false,
            transitionState = transition,
            hasRoot = status.rootGranted,
            // Entering a blocked transition is announced once; a running one shows in the status.
            message = if (transition == ModuleMutationState.BLOCKED && state.moduleMutationState != ModuleMutationState.BLOCKED) message else state.message,
        )
    }
}
