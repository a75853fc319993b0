package unnamed;

/** A boolean that a lambda and the code around it both read and write (kotlin's BooleanRef). */
public final class BooleanHolder {
    /**
     * Public and mutable so a write inside the lambda is seen by the enclosing code.
     */
    public boolean value;

    public BooleanHolder() {
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
