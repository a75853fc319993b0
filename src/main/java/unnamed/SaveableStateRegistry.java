package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Saved-state registry: values restored from an earlier save are handed out once per key
 * (consumeRestored), and providers registered under a key give the current value to keep when
 * performSave runs. canBeSaved says which values it can keep (null accepts everything).
 * LOCAL is the composition local through which rememberSaveable finds the registry. A subclass
 * may stand for another registry (KeyRegistryHolder does, for the per-key registries of SaveableStateHolder).
 */
public class SaveableStateRegistry {
    public static final StaticLocal LOCAL = new StaticLocal(() -> null);

    private final HashMap<String, List<Object>> restored = new HashMap<>();
    private final HashMap<String, List<Function0>> providers = new HashMap<>();
    private final Function1 canBeSaved;

    public SaveableStateRegistry(Map<String, List<Object>> restored, Function1 canBeSaved) {
        if (restored != null) {
            for (Map.Entry<String, List<Object>> entry : restored.entrySet()) {
                // Each list is copied, so removals by consumeRestored never touch the caller's
                // map.
                this.restored.put(entry.getKey(), new ArrayList<>(entry.getValue()));
            }
        }
        this.canBeSaved = canBeSaved;
    }

    public boolean canBeSaved(Object value) {
        // A null filter accepts anything; otherwise only a result of Boolean.TRUE counts.
        return this.canBeSaved == null || Boolean.TRUE.equals(this.canBeSaved.invoke(value));
    }

    /** The next value restored under key, or null; each restored value is handed out once. */
    public synchronized Object consumeRestored(String key) {
        // Several callers may share a key and get restored values in order. With "k" → [a, b], the
        // calls return a, then b, then null.
        List<Object> values = this.restored.get(key);
        if (values == null || values.isEmpty()) {
            return null;
        }
        Object value = values.remove(0);
        // Emptied keys are removed, so performSave does not keep empty lists.
        if (values.isEmpty()) {
            this.restored.remove(key);
        }
        return value;
    }

    /** Registers provider under key; invoking the returned function unregisters it. */
    public synchronized Function0 registerProvider(String key, Function0 provider) {
        // A blank key such as " " is refused as well as "".
        if (key.trim().isEmpty()) {
            throw new IllegalArgumentException("Registered key is empty or blank");
        }
        // Several providers may share a key; performSave keeps their values in registration order.
        this.providers.computeIfAbsent(key, k -> new ArrayList<>()).add(provider);
        return () -> {
            unregister(key, provider);
            return kotlin.Unit.INSTANCE;
        };
    }

    private synchronized void unregister(String key, Function0 provider) {
        List<Function0> list = this.providers.get(key);
        if (list != null) {
            // The first equal provider is removed, so calling the returned function twice removes
            // nothing more.
            list.remove(provider);
            if (list.isEmpty()) {
                this.providers.remove(key);
            }
        }
    }

    /** Collects the values to keep: those not yet consumed plus what every provider gives now. */
    public synchronized Map<String, List<Object>> performSave() {
        HashMap<String, List<Object>> saved = new HashMap<>();
        // Restored values not yet consumed are kept, so state for content not shown since the
        // restore survives this save.
        for (Map.Entry<String, List<Object>> entry : this.restored.entrySet()) {
            saved.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
        // A key with providers replaces any unconsumed restored values under that key, since put
        // overwrites.
        for (Map.Entry<String, List<Function0>> entry : this.providers.entrySet()) {
            ArrayList<Object> values = new ArrayList<>();
            for (Function0 provider : entry.getValue()) {
                Object value = provider.invoke();
                // null is always accepted; any other value must pass canBeSaved, or the whole save
                // throws.
                if (value != null && !canBeSaved(value)) {
                    throw new IllegalArgumentException("Value " + value + " cannot be saved");
                }
                values.add(value);
            }
            saved.put(entry.getKey(), values);
        }
        return saved;
    }
}
