/*
 * Stores saved state on top of a StateBacking that keeps three maps: plain values, providers and
 * flows. Reads prefer a flow's non-null value over the stored value. Removal clears all three
 * maps, and put accepts only null or an instance of a class in SavedStateTypes.ACCEPTED before
 * handing the value to the backing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class SavedStateStore {
    /**
     * Keys in this map are checked on removal, where finding one counts as a failure.
     */
    public final LinkedHashMap pending = new LinkedHashMap();
    public final StateBacking store;

    public SavedStateStore(StateMap initialValues) {
        this.store = new StateBacking(initialValues);
    }

    public final boolean contains(String key) {
        StateBacking store = this.store;
        return ((LinkedHashMap) store.values).containsKey(key);
    }

    public final Object get(String key) {
        StateBacking store = this.store;
        LinkedHashMap values = (LinkedHashMap) store.values;
        LinkedHashMap flows = (LinkedHashMap) store.flows;
        try {
            // A flow that holds null falls through to the plain value, so a null flow never hides
            // a stored value.
            ValueFlow flow = (ValueFlow) flows.get(key);
            if (flow != null) {
                Object value = flow.getValue();
                if (value != null) {
                    return value;
                }
            }
            return values.get(key);
        } catch (ClassCastException e) {
            values.remove(key);
            ((LinkedHashMap) store.providers).remove(key);
            flows.remove(key);
            return null;
        }
    }

    public final void remove2(String key) {
        StateBacking store = this.store;
        ((LinkedHashMap) store.values).remove(key);
        ((LinkedHashMap) store.providers).remove(key);
        ((LinkedHashMap) store.flows).remove(key);
        // The backing maps are already cleared before the pending check, so failRemoval runs after
        // the key is gone.
        if (this.pending.remove(key) != null) {
            ErrorReporter.failRemoval();
        }
    }

    public final void put(Object value, String key) {
        ArrayList acceptedTypes = SavedStateTypes.ACCEPTED;
        // Null is always allowed. Any other value must be an instance of some accepted class,
        // checked in list order; with [String], an Integer is rejected and nothing is stored.
        if (value != null) {
            // An empty list rejects every non-null value.
            if (acceptedTypes.isEmpty()) {
                ErrorReporter.failType("Can't put value with type ", value.getClass(), " into saved state");
                return;
            }
            int size = acceptedTypes.size();
            int index = 0;
            Class type;
            do {
                if (index >= size) {
                    ErrorReporter.failType("Can't put value with type ", value.getClass(), " into saved state");
                    return;
                }
                type = (Class) acceptedTypes.get(index);
                index++;
            } while (!type.isInstance(value));
        }
        this.pending.get(key);
        this.store.set(value, key);
    }

    public SavedStateStore() {
        this.store = new StateBacking(ErrorResources.EMPTY_MAP);
    }
}
