/*
 * Wraps one MutableState as a Transformer whose transform ignores the context and returns the
 * state's current value. Equality holds only when both holders wrap the very same state object,
 * and the hash is taken from that state.
 */
package unnamed;

public final class DynamicValueHolder implements Transformer {
    public final MutableState state;

    public DynamicValueHolder(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object transform(LocalMap context) {
        return this.state.getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DynamicValueHolder)) {
            return false;
        }
        return this.state == ((DynamicValueHolder) other).state;
    }

    @Override
    public final int hashCode() {
        return this.state.hashCode();
    }

    @Override
    public final String toString() {
        return "DynamicValueHolder(state=" + this.state + ")";
    }
}
