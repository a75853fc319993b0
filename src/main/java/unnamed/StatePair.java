package unnamed;

/**
 * Two values kept together and read directly (first, second): a context with the thread state it
 * replaced.
 */
public final class StatePair {
    public final Object first;
    public final Object second;

    public StatePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public String toString() {
        // The pair prints as (first, second), and a null field prints as null.
        return "(" + this.first + ", " + this.second + ")";
    }
}
