package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Turns a value into something the saved-state registry can keep (save receives the registry,
 * to ask what it can keep, and the value) and back (restore).
 */
public final class StateSaver {
    public final Function2 save;
    public final Function1 restore;

    public StateSaver(Function2 save, Function1 restore) {
        this.save = save;
        this.restore = restore;
    }

    /**
     * The result of save is returned unchecked, and nothing here tests whether the registry can
     * keep it.
     */
    public Object save(SaveableStateRegistry registry, Object value) {
        return this.save.invoke(registry, value);
    }

    /**
     * restore is given what save produced and has to turn it back into the value.
     */
    public Object restore(Object saved) {
        return this.restore.invoke(saved);
    }
}
