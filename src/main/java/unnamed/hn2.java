package unnamed;

/**
 * A segment of a transition: the state it leaves (first) and the state it goes to (second), so
 * specs can be picked per pair with matches(initial, target).
 */
public final class hn2 implements KeyPairMatcher {
    public final Object initialState;
    public final Object targetState;

    public hn2(Object initialState, Object targetState) {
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
        return other instanceof hn2 && PathUtils.areEqual(initialState, ((hn2) other).initialState)
                && PathUtils.areEqual(targetState, ((hn2) other).targetState);
    }

    @Override
    public int hashCode() {
        return (initialState == null ? 0 : initialState.hashCode()) * 31 + (targetState == null ? 0 : targetState.hashCode());
    }

    @Override
    public String toString() {
        return "Segment(" + initialState + " -> " + targetState + ")";
    }
}
