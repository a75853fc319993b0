package unnamed;

/** Thrown by counting loops (count { ... }) whose count went past Integer.MAX_VALUE. */
public final class CollectionErrors {
    private CollectionErrors() {
    }

    public static void countOverflow() {
        // Thrown so that the int count never wraps round to a negative value.
        throw new ArithmeticException("Count overflow has happened.");
    }
}
