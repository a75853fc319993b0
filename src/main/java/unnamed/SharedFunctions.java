package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/** Shared helper functions: lazily computed values. */
public final class SharedFunctions {
    private SharedFunctions() {
    }

    /**
     * A value computed by init on first read and kept; mode says how concurrent first reads are
     * guarded (NONE: not at all, for values read on one thread only).
     */
    public static Lazy lazyOf(LazyThreadSafetyMode mode, Function0 init) {
        // SYNCHRONIZED runs init once even under racing first reads; PUBLICATION may run it more
        // than once but keeps the first value.
        return LazyKt.lazy(mode, init);
    }
}
