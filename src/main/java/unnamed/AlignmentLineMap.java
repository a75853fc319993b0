/*
 * Maps alignment lines to positions by linear search, with two arrays that share indices: keys[i]
 * names the line whose position is values[i], and only the first size slots are live.
 */
package unnamed;

import java.util.Arrays;

/** Alignment lines of a measured layout and their positions, kept in two parallel arrays. */
public final class AlignmentLineMap {
    public Object[] keys = new Object[4];
    public int[] values = new int[4];
    public int size;

    public int indexOf(Object line) {
        for (int i = 0; i < size; i++) {
            if (keys[i].equals(line)) {
                return i;
            }
        }
        return -1;
    }

    public void set(Object line, int position) {
        int i = indexOf(line);
        if (i < 0) {
            // When full, both arrays double together so their indices stay paired; a fifth line
            // grows them from 4 to 8.
            if (size == keys.length) {
                keys = Arrays.copyOf(keys, size * 2);
                values = Arrays.copyOf(values, size * 2);
            }
            i = size++;
            keys[i] = line;
        }
        values[i] = position;
    }

    public void clear() {
        // Drops the used keys; values keep stale numbers, which are never read while size is 0.
        Arrays.fill(keys, 0, size, null);
        size = 0;
    }
}
