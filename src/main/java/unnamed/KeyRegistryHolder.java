package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * Registry holder of one key of a SaveableStateHolder: it is the registry that content under that
 * key sees (every call goes to the child registry made for the key), and saveTo stores what the
 * child keeps under the key when the content leaves.
 */
public final class KeyRegistryHolder extends SaveableStateRegistry {
    public final SaveableStateRegistry registry;

    public KeyRegistryHolder(SaveableStateRegistry registry) {
        // No base-class state is given; every method below forwards to registry instead.
        super(null, null);
        this.registry = registry;
    }

    @Override
    public boolean canBeSaved(Object value) {
        return this.registry.canBeSaved(value);
    }

    @Override
    public Object consumeRestored(String key) {
        return this.registry.consumeRestored(key);
    }

    @Override
    public Function0 registerProvider(String key, Function0 provider) {
        return this.registry.registerProvider(key, provider);
    }

    @Override
    public Map<String, List<Object>> performSave() {
        return this.registry.performSave();
    }

    /** Puts the child registry's saved values under key in values, or removes key when empty. */
    public void saveTo(Map values, Object key) {
        Map<String, List<Object>> saved = this.registry.performSave();
        // An empty save removes key, so a later restore under it starts fresh and does not get
        // stale values.
        if (saved.isEmpty()) {
            values.remove(key);
        } else {
            values.put(key, saved);
        }
    }
}
