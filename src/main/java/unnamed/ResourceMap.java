/*
 * Keeps view models as the values of an insertion-ordered map. clear calls clear on each of them
 * in insertion order and then empties the map.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;

public final class ResourceMap {
    public final LinkedHashMap handles = new LinkedHashMap();

    public final void clear() {
        Iterator it = this.handles.values().iterator();
        while (it.hasNext()) {
            ((BaseViewModel) it.next()).clear();
        }
        // The map is emptied only after every stored view model has been cleared.
        this.handles.clear();
    }
}
