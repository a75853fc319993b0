/*
 * Immutable Map.Entry whose behavior depends on kind. Kind 0 follows the Map.Entry rules for
 * equality, hash and a key=value string. Other kinds fall back to Object identity equality, the
 * identity hash and the default string. Key and value are returned unchanged for every kind, and
 * setValue always throws.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Map;

public class ReadOnlyEntry implements Map.Entry, KMappedMarker {
    public final int kind;
    public final Object key;
    public final Object value;

    public ReadOnlyEntry(Object key, int kind, Object value) {
        this.kind = kind;
        this.key = key;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        switch (kind) {
            case 0: {
                Map.Entry entry;
                if (other instanceof Map.Entry) {
                    entry = (Map.Entry) other;
                } else {
                    entry = null;
                }
                // Any Map.Entry with an equal key and value matches, whatever its class;
                // non-entries and null give false.
                return entry != null && PathUtils.areEqual(entry.getKey(), key) && PathUtils.areEqual(entry.getValue(), getValue());
            }
            default:
                return super.equals(other);
        }
    }

    @Override
    public final Object getKey() {
        switch (kind) {
            case 0:
                return key;
            default:
                return key;
        }
    }

    @Override
    public Object getValue() {
        switch (kind) {
            case 0:
                return value;
            default:
                return value;
        }
    }

    @Override
    public int hashCode() {
        switch (kind) {
            case 0: {
                Object key = this.key;
                // A null key or value contributes 0. For example, key "a" (hash 97) with a null
                // value gives 97 ^ 0 = 97.
                int keyHash = key != null ? key.hashCode() : 0;
                Object value = getValue();
                return keyHash ^ (value != null ? value.hashCode() : 0);
            }
            default:
                return super.hashCode();
        }
    }

    @Override
    public Object setValue(Object newValue) {
        // Every kind rejects mutation with UnsupportedOperationException.
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0: {
                Object value = getValue();
                return key + "=" + value;
            }
            default:
                return super.toString();
        }
    }
}
