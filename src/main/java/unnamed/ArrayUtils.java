package unnamed;

import java.util.List;
import kotlin.collections.ArraysKt;

/** The kotlin array functions that the files call statically: list views, lookups and copies. */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** A list of the array's elements (a copy: later writes to the array do not show). */
    public static List toList(Object[] array) {
        return ArraysKt.toList(array);
    }

    public static Object getOrNull(int index, Object[] array) {
        // Takes the index before the array, unlike ArraysKt. An index out of range gives null
        // rather than throwing.
        return ArraysKt.getOrNull(array, index);
    }

    /**
     * Copies source[startIndex, endIndex) to destination from destinationOffset on; the ranges may
     * overlap (as when a list shifts its own tail).
     */
    public static Object[] copyInto(Object[] source, Object[] destination, int destinationOffset, int startIndex, int endIndex) {
        // System.arraycopy copies as if through a temporary array, so overlapping ranges give the
        // expected result. A negative length throws.
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
        return destination;
    }
}
