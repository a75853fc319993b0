package unnamed;

/**
 * Whether the service is between states: idle, a start or stop in progress, or a transition that
 * is blocked (the runtime refuses it). ControlViewModel.kt calls it TransitionState.
 */
public enum ModuleMutationState {
    IDLE,
    IN_PROGRESS,
    /**
     * BLOCKED means the runtime refuses the transition; it is not the same as IDLE.
     */
    BLOCKED
}
