/*
 * Linear-probing open addressing over three parallel arrays (keys, values, used flags). The table
 * length is a power of two so probes wrap with a mask, and it doubles before it would pass three
 * quarters full. There is no removal, so probe chains never break.
 */
package unnamed;

import java.util.Arrays;

/**
 * A map from int keys to objects with open addressing (linear probing) over parallel arrays, so
 * int keys are never boxed. EMPTY is a shared map that holds nothing and must not be written.
 */
public final class IntObjectMap {
    public static final IntObjectMap EMPTY = new IntObjectMap(0);

    private int[] keys;
    private Object[] values;
    private boolean[] used;
    private int size;

    public IntObjectMap() {
        this(6);
    }

    public IntObjectMap(int initialCapacity) {
        // Capacity doubles from 8 until three quarters of it holds initialCapacity: 6 gives 8, 7
        // gives 16. A request of 0 allocates empty arrays, which the first set grows to 8.
        int capacity = 8;
        while (capacity * 3 / 4 < initialCapacity) {
            capacity *= 2;
        }
        keys = new int[initialCapacity == 0 ? 0 : capacity];
        values = new Object[keys.length];
        used = new boolean[keys.length];
    }

    private int slot(int key, int[] table) {
        // Multiplies by an odd constant and folds the high half into the low bits before masking.
        int h = key * 0x9E3779B9;
        return (h ^ (h >>> 16)) & (table.length - 1);
    }

    private int find(int key) {
        if (keys.length == 0) {
            return -1;
        }
        int i = slot(key, keys);
        while (used[i]) {
            if (keys[i] == key) {
                return i;
            }
            i = (i + 1) & (keys.length - 1);
        }
        return -1;
    }

    public Object get(int key) {
        int i = find(key);
        return i < 0 ? null : values[i];
    }

    public boolean containsKey(int key) {
        return find(key) >= 0;
    }

    public int getSize() {
        return size;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    /** Stores value under key, replacing any earlier value. */
    public void set(int key, Object value) {
        if (this == EMPTY) {
            throw new UnsupportedOperationException("The shared empty map cannot be written");
        }
        int i = find(key);
        if (i >= 0) {
            values[i] = value;
            return;
        }
        // The seventh insert into 8 slots (7 * 4 = 28 > 24) doubles the table first.
        if ((size + 1) * 4 > keys.length * 3) {
            grow();
        }
        i = slot(key, keys);
        while (used[i]) {
            i = (i + 1) & (keys.length - 1);
        }
        used[i] = true;
        keys[i] = key;
        values[i] = value;
        size++;
    }

    private void grow() {
        int[] oldKeys = keys;
        Object[] oldValues = values;
        boolean[] oldUsed = used;
        int capacity = Math.max(8, oldKeys.length * 2);
        keys = new int[capacity];
        values = new Object[capacity];
        used = new boolean[capacity];
        // set re-inserts and counts each old entry again; the doubled table cannot pass its limit
        // while doing so.
        size = 0;
        for (int j = 0; j < oldKeys.length; j++) {
            if (oldUsed[j]) {
                set(oldKeys[j], oldValues[j]);
            }
        }
    }

    public void clear() {
        // Keeps the capacity and drops the value references.
        Arrays.fill(used, false);
        Arrays.fill(values, null);
        size = 0;
    }
}
