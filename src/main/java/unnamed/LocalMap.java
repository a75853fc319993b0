package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Immutable map from composition locals to the value holders provided for them. A local that was
 * never provided has no holder here; readers fall back to the local's default (Composer.consume).
 * Each provide makes a new map, so a map captured by a node or a scope keeps the values it saw.
 */
public final class LocalMap {
    /**
     * One root map shared by everyone. It is never changed, because with and withAll always work
     * on a copy.
     */
    public static final LocalMap EMPTY = new LocalMap(new HashMap<>());

    private final HashMap<Object, Object> holders;

    private LocalMap(HashMap<Object, Object> holders) {
        this.holders = holders;
    }

    public boolean containsKey(Object local) {
        return this.holders.containsKey(local);
    }

    /** The holder provided for local, or null. */
    public Object getHolder(Object local) {
        return this.holders.get(local);
    }

    public LocalMap with(Object local, Object holder) {
        // Copy on write: a map captured earlier keeps its entries. Each provide copies all n
        // holders into a new map of n+1.
        HashMap<Object, Object> copy = new HashMap<>(this.holders);
        copy.put(local, holder);
        return new LocalMap(copy);
    }

    public LocalMap withAll(Map<Object, Object> entries) {
        // With no entries, the same instance comes back, so identity and equals both see no
        // change.
        if (entries.isEmpty()) {
            return this;
        }
        HashMap<Object, Object> copy = new HashMap<>(this.holders);
        // putAll overwrites, so a holder in entries replaces the one already provided for that
        // local.
        copy.putAll(entries);
        return new LocalMap(copy);
    }

    public int size() {
        return this.holders.size();
    }

    @Override
    public boolean equals(Object other) {
        // Equal when the holders match entry for entry, so maps built by separate provides of the
        // same holders compare equal.
        return other instanceof LocalMap && ((LocalMap) other).holders.equals(this.holders);
    }

    @Override
    public int hashCode() {
        return this.holders.hashCode();
    }

    @Override
    public String toString() {
        return "LocalMap" + this.holders;
    }
}
