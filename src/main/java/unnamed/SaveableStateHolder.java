/*
 * Gives each key its own child state registry during composition, seeded from the values map. b
 * remembers one KeyRegistryHolder per key group and provides it through two composition locals to
 * the content. It also registers a disposable effect tied to this, the key and the holder. c drops
 * a key's saved values only when entries has nothing for that key.
 */
package unnamed;

import kotlin.Unit;

import java.util.Map;

public final class SaveableStateHolder implements SaveableStateHolderApi {
    public static final StateSaver saver;
    public SaveableStateRegistry registry;
    public final Map values;
    public final LinkedObjectMap entries;
    public final CanBeSavedCheck valueProvider;

    static {
        HolderSaver save = new HolderSaver();
        HolderSaver restore = save;
        // One HolderSaver instance serves as both the save and the restore side.
        saver = new StateSaver(save, restore);
    }

    public SaveableStateHolder(Map values) {
        this.values = values;
        long[] emptyBits = EmptyGroup.a;
        this.entries = new LinkedObjectMap();
        // Used to validate keys in b and handed to each child registry.
        this.valueProvider = new CanBeSavedCheck(12, this);
    }

    @Override
    public final void b(Object key, ComposableLambdaHolder content, Composer composer, int changed) {
        composer.Y(533563200);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(key) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.h(content) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.h(this) ? 256 : 128;
        }
        if (composer.N(dirty & 1, (dirty & 147) != 146)) {
            // Grouping by key gives each key its own remembered holder, so different keys never
            // share a registry.
            composer.Z(key);
            Object remembered = composer.K();
            Dispatcher empty = ComposerSentinels.EMPTY;
            // The holder is created only the first time a key's group is composed.
            if (remembered == empty) {
                CanBeSavedCheck canBeSaved = this.valueProvider;
                // A key the check rejects reports a requirement failure and the method returns
                // before anything is remembered or provided.
                if (!(Boolean) canBeSaved.i(key)) {
                    ErrorReporter.failRequirement("Type of the key ", key,
                            " is not supported. On Android you can only use types which can be stored inside the Bundle.");
                    return;
                }
                // restored is null when values has no entry for the key.
                Map restored = (Map) values.get(key);
                LocalKey registryLocal = SaveableStateRegistry.LOCAL;
                SaveableStateRegistry childRegistry = new SaveableStateRegistry(restored, canBeSaved);
                KeyRegistryHolder created = new KeyRegistryHolder(childRegistry);
                composer.g0(created);
                remembered = created;
            }
            ProvidedValue[] provided = new ProvidedValue[2];
            KeyRegistryHolder holder = (KeyRegistryHolder) remembered;
            provided[0] = SaveableStateRegistry.LOCAL.a(holder);
            provided[1] = SaveableRegistryLocal.a.a(holder);
            // dirty & 112 forwards the content's change bits to the provider call.
            CompositionLocals.provide(provided, content, composer, dirty & 112 | 8);
            // The effect lambda is rebuilt when this, the key or the holder changes; the effect
            // itself is keyed on Unit.INSTANCE.
            boolean invalid = composer.h(this) | composer.h(key) | composer.h(holder);
            Object effect = composer.K();
            if (invalid || effect == empty) {
                effect = new SaveableStateKeyEffect(this, key, holder, 21);
                composer.g0(effect);
            }
            ShrunkLambdaFunction disposable = (ShrunkLambdaFunction) effect;
            Effects.disposableEffect(Unit.INSTANCE, disposable, composer);
            composer.p(false);
        } else {
            composer.Q();
        }
        RecomposeScope scope = composer.r();
        if (scope != null) {
            // The restart block replays b with the original changed value.
            scope.block = new SaveableStateRestart(this, key, content, changed, 12);
        }
    }

    @Override
    public final void c(Object key) {
        // The saved values are removed only when entries.k(key) returns null.
        if (this.entries.k(key) == null) {
            this.values.remove(key);
        }
    }
}
