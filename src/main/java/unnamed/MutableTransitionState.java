package unnamed;

/**
 * The state a transition is driven from: the state it is in (f(), written by the transition when
 * it arrives) and the state it is asked to go to (setTargetState). Both are snapshot state, so
 * a composable reading them recomposes when they change.
 */
public final class MutableTransitionState {
    /** The state the transition is in; the transition made from this holder writes it. */
    final MutableState currentState;
    private final MutableState targetState;

    public MutableTransitionState(Object initialState) {
        this.currentState = SnapshotStates.mutableStateOf(initialState);
        // The target starts equal to the current state, so a new holder has no transition pending.
        this.targetState = SnapshotStates.mutableStateOf(initialState);
    }

    /** The state the transition is in. */
    public Object f() {
        return currentState.getValue();
    }

    public Object getTargetState() {
        return targetState.getValue();
    }

    public void setTargetState(Object target) {
        // Only the target changes here; currentState follows when the transition arrives.
        targetState.setValue(target);
    }
}
