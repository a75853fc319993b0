package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Keys in insertion order with each key's index, what a MapBackedSet keeps its elements in.
 * EMPTY holds nothing and is read-only: every write to it fails.
 */
public final class BackingMap {
    public static final BackingMap EMPTY = new BackingMap(0, true);
    private final ArrayList<Object> keys;
    private final HashMap<Object, Integer> index;
    private final boolean readOnly;
    public int length;

    public BackingMap(int initialCapacity) {
        this(initialCapacity, false);
    }

    private BackingMap(int initialCapacity, boolean readOnly) {
        this.keys = new ArrayList<>(initialCapacity);
        this.index = new HashMap<>(initialCapacity);
        this.readOnly = readOnly;
    }

    /**
     * Every write calls this first, so EMPTY throws before its lists are touched; reads on EMPTY
     * still work.
     */
    public void checkMutable() {
        if (readOnly) {
            throw new UnsupportedOperationException();
        }
    }

    /** Adds key and returns its index; a key already held gives -(its index) - 1. */
    public int addKey(Object key) {
        checkMutable();
        Integer at = index.get(key);
        if (at != null) {
            // Encoded as -(index) - 1 so that even index 0 gives a negative result; e.g. a key
            // held at index 2 returns -3.
            return -at - 1;
        }
        // keys.size() before the add is the position the new key takes.
        index.put(key, keys.size());
        keys.add(key);
        length = keys.size();
        return length - 1;
    }

    public boolean containsKey(Object key) {
        return index.containsKey(key);
    }

    /** The index of key, or -1. */
    public int indexOf(Object key) {
        Integer at = index.get(key);
        return at == null ? -1 : at;
    }

    public Object keyAt(int i) {
        return keys.get(i);
    }

    public void removeAt(int i) {
        checkMutable();
        index.remove(keys.remove(i));
        // Every key after the removed one moves down a place, so its index entry is rewritten;
        // removal costs time linear in the keys after i.
        for (int j = i; j < keys.size(); j++) {
            index.put(keys.get(j), j);
        }
        length = keys.size();
    }

    public void clear() {
        checkMutable();
        keys.clear();
        index.clear();
        length = 0;
    }

    public boolean isEmpty() {
        return length == 0;
    }
}
