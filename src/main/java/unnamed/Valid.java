/*
 * Wrapper that marks a value as valid, with equality and hash delegated to that value.
 */
package unnamed;

public final class Valid {
    public final Object value;

    public Valid(Object value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Valid) {
                Valid other = (Valid) obj;
                // value must be non-null, because equals and hashCode call it directly.
                if (this.value.equals(other.value)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "Valid(value=" + this.value + ")";
    }
}
