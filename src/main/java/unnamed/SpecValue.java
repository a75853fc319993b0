package unnamed;

/**
 * The priority of a mutation (0 default, 1 user input, 2 blocks user input): a new mutation takes
 * over a running one of no higher priority.
 */
public final class SpecValue {
    public final int priority;

    /**
     * The priority is stored as given. No check here holds it to the range 0 to 2.
     */
    public SpecValue(int priority) {
        this.priority = priority;
    }
}
