package unnamed;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;

/**
 * rememberSaveable: remember that also survives the saved-state round trip. The value is keyed by
 * the compound key hash of the call site in the registry found through SaveableStateRegistry.LOCAL;
 * a restored value (through the saver) wins over init, and a change of inputs makes init run
 * again. While remembered, the value is registered with the registry so a save keeps it.
 */
public final class SaveableState {
    private SaveableState() {
    }

    /** The remembered part: value, its inputs, and its registration with the registry. */
    private static final class Holder implements RememberObserver {
        StateSaver saver;
        SaveableStateRegistry registry;
        String key;
        Object value;
        Object[] inputs;
        private Function0 unregister;

        Holder(StateSaver saver, SaveableStateRegistry registry, String key, Object value, Object[] inputs) {
            this.saver = saver;
            this.registry = registry;
            this.key = key;
            this.value = value;
            this.inputs = inputs;
        }

        void update(StateSaver saver, SaveableStateRegistry registry, String key, Object value, Object[] inputs) {
            // Re-registration happens only when the registry instance or the key changes. A new
            // value or saver needs none, since the provider reads the fields when the save runs.
            boolean reRegister = this.registry != registry || !this.key.equals(key);
            this.saver = saver;
            this.value = value;
            this.inputs = inputs;
            if (reRegister) {
                this.registry = registry;
                this.key = key;
                register();
            }
        }

        private void register() {
            // The old registration goes first, so one holder is never registered twice.
            if (this.unregister != null) {
                this.unregister.invoke();
                this.unregister = null;
            }
            if (this.registry != null) {
                // The lambda reads this.saver and this.value at save time, so a save keeps the
                // latest value from update.
                this.unregister = this.registry.registerProvider(this.key, () -> this.saver.save(this.registry, this.value));
            }
        }

        @Override
        public void onRemembered() {
            register();
        }

        @Override
        public void onForgotten() {
            if (this.unregister != null) {
                this.unregister.invoke();
                this.unregister = null;
            }
        }
    }

    /** rememberSaveable with the saver that keeps values as they are (what the registry can keep). */
    public static Object rememberSaveable(Object[] inputs, Function0 init, Composer composer, int changed) {
        return rememberSaveable(inputs, AUTO_SAVER, init, composer, changed);
    }

    /** The first commit's auto saver: keeps a value as it is, a state object as its value (SaverCallbacks). */
    public static final StateSaver AUTO_SAVER = SaverHolder.saver;

    /** What AUTO_SAVER keeps for a state object: its value. */
    public static final class SavedState implements java.io.Serializable {
        public final Object value;

        SavedState(Object value) {
            this.value = value;
        }
    }

    public static Object rememberSaveable(Object[] inputs, StateSaver saver, Function0 init, Composer composer, int changed) {
        // The key is the compound key hash in base 36: a hash of 71 gives "1z".
        String key = Long.toString(composer.compoundKeyHash, 36);
        SaveableStateRegistry registry = (SaveableStateRegistry) composer.consume(SaveableStateRegistry.LOCAL);
        Object stored = composer.rememberedValue();
        if (stored == ComposerSentinels.EMPTY) {
            Object restored = null;
            if (registry != null) {
                // Restoring happens only on first composition at this place; later compositions
                // reuse the holder.
                Object saved = registry.consumeRestored(key);
                if (saved != null) {
                    restored = saver.restore(saved);
                }
            }
            // When nothing was saved or the saver restores null, init gives the value.
            stored = new Holder(saver, registry, key, restored != null ? restored : init.invoke(), inputs);
            composer.updateRememberedValue(stored);
        }
        Holder holder = (Holder) stored;
        // Inputs are compared element by element with equals: going from [1] to [2] runs init
        // again, while an equal array keeps the held value.
        Object value = Arrays.equals(holder.inputs, inputs) ? holder.value : init.invoke();
        // The holder changes only in a side effect, once the composition is applied, so a
        // discarded composition leaves the saved value and registration as they were.
        composer.recordSideEffect(() -> {
            holder.update(saver, registry, key, value, inputs);
            return kotlin.Unit.INSTANCE;
        });
        // This composition's value is returned before the effect has updated the holder.
        return value;
    }
}
