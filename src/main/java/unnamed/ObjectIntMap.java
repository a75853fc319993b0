package unnamed;

import java.util.HashMap;
import java.util.NoSuchElementException;

/** A map from objects to ints, such as an item's rank by its key. */
public final class ObjectIntMap extends HashMap<Object, Integer> {
    public ObjectIntMap(int initialCapacity) {
        super(initialCapacity);
    }

    /** The int stored for key; asking for a key that is absent is an error. */
    public int getInt(Object key) {
        Integer value = get(key);
        // An absent key and a key mapped to null both throw, since get returns null for both.
        if (value == null) {
            throw new NoSuchElementException("There is no key " + key + " in the map");
        }
        return value;
    }
}
