package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The semantics properties of one node, as semantics blocks set them (accept / set), with whether
 * the node merges its descendants' properties into itself (a button with its label) and whether it
 * clears them instead.
 */
public final class PropertyConfig implements NodeCallback {
    public final Map<PropertyKey, Object> properties = new LinkedHashMap<>();
    public boolean mergeDescendants;
    public boolean clearing;

    @Override
    public void accept(PropertyKey key, Object value) {
        // A later value for the same key replaces the earlier one and keeps the key's first
        // position in the map.
        properties.put(key, value);
    }

    /**
     * Does the same as accept.
     */
    public void set(PropertyKey key, Object value) {
        properties.put(key, value);
    }

    public Object get(PropertyKey key) {
        return properties.get(key);
    }

    public boolean contains(PropertyKey key) {
        return properties.containsKey(key);
    }

    /** Takes in a descendant's properties, each combined by its key's merge rule. */
    public void mergeChild(PropertyConfig child) {
        for (Map.Entry<PropertyKey, Object> entry : child.properties.entrySet()) {
            PropertyKey key = entry.getKey();
            // merge gets null as the first argument when this node does not have the key yet.
            properties.put(key, key.merge(properties.get(key), entry.getValue()));
        }
    }

    @Override
    public String toString() {
        // clearing is not shown here.
        return (mergeDescendants ? "merged " : "") + properties;
    }
}
