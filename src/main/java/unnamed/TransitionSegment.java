package unnamed;

/**
 * A segment of a transition: the state it leaves (first) and the state it goes to (second), so
 * specs can be picked per pair with matches(initial, target).
 */
public final class TransitionSegment implements KeyPairMatcher {
    public final Object initialState;
    public final Object targetState;

    public TransitionSegment(Object initialState, Object targetState) {
        this.initialState = initialState;
        this.targetState = targetState;
    }

    @Override
    public Object first() {
        return initialState;
    }

    @Override
    public Object second() {
        return targetState;
    }

    @Override
    public boolean equals(Object other) {
        // Both states must match in their places, so A -> B never equals B -> A.
        return other instanceof TransitionSegment && PathUtils.areEqual(initialState, ((TransitionSegment) other).initialState)
                && PathUtils.areEqual(targetState, ((TransitionSegment) other).targetState);
    }

    @Override
    public int hashCode() {
        // A null state hashes as 0. The 31 multiplier makes order count here as well, so reversed
        // segments usually hash apart.
        return (initialState == null ? 0 : initialState.hashCode()) * 31 + (targetState == null ? 0 : targetState.hashCode());
    }

    @Override
    public String toString() {
        return "Segment(" + initialState + " -> " + targetState + ")";
    }
}
