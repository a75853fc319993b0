/*
 * Wraps a long read as unsigned 64-bit; ordering and text follow unsigned rules.
 */
package unnamed;

import kotlin.UnsignedKt;

public final class UnsignedLong implements Comparable {
    public final long value;

    public UnsignedLong(long value) {
        this.value = value;
    }

    @Override
    public final int compareTo(Object obj) {
        // XOR with Long.MIN_VALUE flips the top bit, so -1L becomes Long.MAX_VALUE and 1L becomes
        // Long.MIN_VALUE + 1 before the comparison.
        return PathUtils.compare(this.value ^ Long.MIN_VALUE, ((UnsignedLong) obj).value ^ Long.MIN_VALUE);
    }

    public final boolean equals(Object obj) {
        return (obj instanceof UnsignedLong) && this.value == ((UnsignedLong) obj).value;
    }

    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    public final String toString() {
        return UnsignedKt.ulongToString(this.value, 10);
    }
}
