package androidx.compose.ui.platform;

import unnamed.CompositionLocalDefault;
import unnamed.LocalKey;
import unnamed.ProvidedLocal;
import unnamed.StaticLocal;

/**
 * Composition locals of the Android host: its Configuration (a), Context (b), View (f) and lifecycle owner, which
 * the host view provides to its composition. Reading one where the host did not provide it fails
 * through a(name).
 */
public final class AndroidCompositionLocals_androidKt {
    /**
     * The default runs only when no value was provided; a(name) throws, so return null is never
     * reached.
     */
    public static final LocalKey a = new ProvidedLocal(() -> {
        a("LocalConfiguration");
        return null;
    });
    public static final LocalKey b = new StaticLocal(() -> {
        a("LocalContext");
        return null;
    });
    public static final LocalKey f = new StaticLocal(() -> {
        a("LocalView");
        return null;
    });
    /** The androidx.lifecycle.LifecycleOwner of the host (the activity's lifecycle, as the host view follows it). */
    public static final LocalKey LocalLifecycleOwner = new StaticLocal(new CompositionLocalDefault(29));
    /**
     * Each public name and its short field hold the same key object, so providing one provides the
     * other.
     */
    public static final LocalKey LocalConfiguration = a;
    public static final LocalKey LocalContext = b;
    public static final LocalKey LocalView = f;

    private AndroidCompositionLocals_androidKt() {
    }

    /** Reports that no value was provided for the local called name. */
    public static void a(String name) {
        throw new IllegalStateException("CompositionLocal " + name + " not present");
    }
}
