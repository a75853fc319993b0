package unnamed;

/**
 * A context key told apart by its number: two keys with the same number find the same element.
 */
public final class NumberedKey implements ContextKey {
    public final int index;

    public NumberedKey(int index) {
        this.index = index;
    }

    @Override
    public boolean equals(Object obj) {
        // No other ContextKey type ever equals a NumberedKey.
        return obj instanceof NumberedKey && ((NumberedKey) obj).index == this.index;
    }

    @Override
    public int hashCode() {
        // The hash is the number itself, which stays consistent with equals.
        return this.index;
    }

    @Override
    public String toString() {
        return "NumberedKey(" + this.index + ")";
    }
}
