package unnamed;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The saved-state registry of a lazy list's items: values are saved where the enclosing registry
 * can save them, and when the list saves, the states of items composed earlier but now gone are
 * dropped from the items' state holder first.
 */
public final class LazyItemContent extends SaveableStateRegistry {
    public final SaveableStateRegistry parent;
    public final SaveableStateHolder holder;
    public final Set<Object> previouslyComposedKeys = new LinkedHashSet<>();

    public LazyItemContent(SaveableStateRegistry parent, Map restored, SaveableStateHolder holder) {
        // A value can be saved when there is no parent registry or when the parent can save it.
        super((Map<String, List<Object>>) restored, value -> parent == null || parent.canBeSaved(value));
        this.parent = parent;
        this.holder = holder;
    }

    @Override
    public synchronized Map<String, List<Object>> performSave() {
        // Runs for every key in previouslyComposedKeys before the saved map is built. The set is
        // not cleared here.
        for (Object key : previouslyComposedKeys) {
            holder.c(key);
        }
        return super.performSave();
    }
}
