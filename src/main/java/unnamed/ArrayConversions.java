package unnamed;

import java.util.Arrays;
import java.util.Collection;

/** The toArray of collections that hold no array of their own: copied out through the iterator. */
public final class ArrayConversions {
    private ArrayConversions() {
    }

    public static Object[] toObjectArray(Collection collection) {
        // A zero-length array is reused only for an empty collection; otherwise a new Object[] of
        // exactly size is made.
        return toTypedArray(collection, new Object[0]);
    }

    /** Fills array when it is large enough (a null follows the last element), else a new one of its type. */
    public static Object[] toTypedArray(Collection collection, Object[] array) {
        int size = collection.size();
        // Arrays.copyOf keeps the runtime component type of the caller's array.
        Object[] result = array.length >= size ? array : Arrays.copyOf(array, size);
        int i = 0;
        for (Object element : collection) {
            result[i++] = element;
        }
        // As Collection.toArray requires, the slot after the last element is nulled when the array
        // is longer.
        if (result.length > size) {
            result[size] = null;
        }
        return result;
    }
}
