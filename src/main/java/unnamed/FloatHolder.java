package unnamed;

import java.io.Serializable;

/** A mutable float shared between a lambda and its outer code (kotlin's Ref.FloatRef); starts at 0. */
public final class FloatHolder implements Serializable {
    public float value;

    public FloatHolder() {
    }

    /** The shrunk code passes the holder kind; 0 is this float holder. */
    public FloatHolder(int kind) {
        // Only kind 0 is accepted, so a wrong holder kind fails at construction.
        if (kind != 0) {
            throw new IllegalArgumentException("FloatHolder holds floats (kind 0), not kind " + kind);
        }
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
