package unnamed;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/**
 * Composition locals of the layout tree that the host view provides: the density (a ScopeBase:
 * px per dp and font scale) and the layout direction. Reading one without a host fails.
 */
public final class LocalKeys {
    /**
     * Static locals: a new value from the host makes every reader below it compose again.
     */
    public static final StaticLocal DENSITY = new StaticLocal(new ActionFunction() {
        @Override
        public Object invoke() {
            // A read with no host providing a density fails here, so the null after it is not what
            // readers get.
            AndroidCompositionLocals_androidKt.a("LocalDensity");
            return null;
        }
    });
    public static final StaticLocal LAYOUT_DIRECTION = new StaticLocal(new CompositionLocalDefault(5));

    private LocalKeys() {
    }
}
