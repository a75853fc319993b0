package unnamed;

/**
 * Holder of a value provided for a composition local that does not change by itself; two holders
 * of equal values are equal, so providing an equal value again changes nothing.
 */
public final class StaticValueHolder implements Transformer {
    public final Object value;

    public StaticValueHolder(Object value) {
        this.value = value;
    }

    @Override
    public Object transform(LocalMap input) {
        // The local map is ignored, because the value never depends on other locals.
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StaticValueHolder)) {
            return false;
        }
        Object otherValue = ((StaticValueHolder) other).value;
        // This comparison handles null, so two holders of null are equal.
        return this.value == null ? otherValue == null : this.value.equals(otherValue);
    }

    @Override
    public int hashCode() {
        // This matches equals: null hashes to 0 and equal values hash alike.
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public String toString() {
        return "StaticValueHolder(value=" + this.value + ")";
    }
}
