package unnamed;

import java.util.LinkedHashMap;

/**
 * Mutable hash map as the shrunk framework files use it: g(key) reads, k(key) removes (returning
 * the removed value); the rest is LinkedHashMap's, in insertion order.
 */
public class LinkedObjectMap extends LinkedHashMap<Object, Object> {
    public Object g(Object key) {
        return get(key);
    }

    /**
     * Returns null both for a missing key and for a key mapped to null.
     */
    public Object k(Object key) {
        return remove(key);
    }
}
