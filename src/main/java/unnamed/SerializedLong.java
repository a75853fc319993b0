/*
 * Mutable, serializable box around one long; toString prints only the number.
 */
package unnamed;

import java.io.Serializable;

public final class SerializedLong implements Serializable {
    public long value;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
