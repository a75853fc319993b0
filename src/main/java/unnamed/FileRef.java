package unnamed;

import java.io.Serializable;

/**
 * A mutable reference to one object that lambdas and state machines share: a local that a closure
 * writes and its outer code reads (kotlin's Ref.ObjectRef). It starts empty (null).
 */
public final class FileRef implements Serializable {
    public Object value;

    public FileRef() {
    }

    /** The shrunk code passes the kind of holder it means; 0 is this object holder. */
    public FileRef(int kind) {
        // Only kind 0 is accepted, so a call asking for any other kind of holder fails here at
        // construction.
        if (kind != 0) {
            throw new IllegalArgumentException("FileRef holds objects (kind 0), not kind " + kind);
        }
    }

    @Override
    public String toString() {
        // An empty reference prints "null".
        return String.valueOf(value);
    }
}
