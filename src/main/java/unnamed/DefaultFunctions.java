package unnamed;

/** Shared lambdas: EMPTY is the update block that leaves its view as it is. */
public final class DefaultFunctions {
    public static final DispatchFunction EMPTY = new DispatchFunction(7);

    /**
     * No instances; the class only holds the shared constant.
     */
    private DefaultFunctions() {
    }
}
