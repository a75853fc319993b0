package unnamed;

import java.util.List;

/** Index checks of the list views: an element index within the size, a sub-list range within it. */
public class ListIndices {
    public static void checkElementIndex(int index, List list) {
        // An index equal to the size is out of bounds.
        if (index < 0 || index >= list.size()) {
            throw new IndexOutOfBoundsException("Index " + index + " is out of bounds. The list has " + list.size() + " elements.");
        }
    }

    public static void checkRangeIndexes(List list, int fromIndex, int toIndex) {
        // toIndex may equal the size, and an empty range is allowed: for size 3, 3..3 passes while
        // 2..1 and 0..4 fail.
        if (fromIndex < 0 || toIndex > list.size() || fromIndex > toIndex) {
            throw new IndexOutOfBoundsException("Range " + fromIndex + ".." + toIndex + " is out of bounds of size " + list.size());
        }
    }
}
