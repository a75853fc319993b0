package unnamed;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

/**
 * The shared empty read-only map: no alignment lines, no saved values, no error resources. It
 * equals every other empty map.
 */
public final class ErrorResources extends AbstractMap<Object, Object> implements Serializable {
    public static final ErrorResources INSTANCE = new ErrorResources();
    public static final ErrorResources DEFAULT = INSTANCE;
    public static final ErrorResources EMPTY_MAP = INSTANCE;

    private ErrorResources() {
    }

    @Override
    public Set<Entry<Object, Object>> entrySet() {
        // AbstractMap builds equals and hashCode from entrySet, so this map equals any empty map
        // and hashes to 0.
        return Collections.emptySet();
    }

    @Override
    public Object get(Object key) {
        // Null for every key, null included.
        return null;
    }

    @Override
    public boolean containsKey(Object key) {
        return false;
    }

    @Override
    public String toString() {
        return "{}";
    }

    /**
     * Deserialising gives back the singleton, so identity checks still hold.
     */
    private Object readResolve() {
        return INSTANCE;
    }
}
