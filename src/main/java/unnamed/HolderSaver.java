package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Saver of a SaveableStateHolder: saving stores every active key's registry values into the
 * holder's map and keeps that map (null when empty); restoring builds a holder from such a map.
 */
public final class HolderSaver implements Function2<Object, Object, Object>, Function1<Object, Object> {
    @Override
    public Object invoke(Object registry, Object value) {
        SaveableStateHolder holder = (SaveableStateHolder) value;
        // The registries write into the holder's own map, and that same map is returned, not a
        // copy.
        Map values = holder.values;
        for (Map.Entry<Object, Object> entry : holder.entries.entrySet()) {
            ((KeyRegistryHolder) entry.getValue()).saveTo(values, entry.getKey());
        }
        // Null for an empty map means nothing is saved.
        return values.isEmpty() ? null : values;
    }

    @Override
    public Object invoke(Object saved) {
        // Copied into a new ordered map, so the holder's later writes leave the saved map as it
        // was.
        return new SaveableStateHolder(new LinkedHashMap((Map) saved));
    }
}
