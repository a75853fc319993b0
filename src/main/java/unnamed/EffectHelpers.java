package unnamed;

import kotlin.Unit;

/**
 * Statics of the shrunk screens under one name: effects (e and g LaunchedEffect with one and three
 * keys, c DisposableEffect, h SideEffect, z rememberCompositionContext), 4x4 matrix steps for mapping a view to its window (i
 * pre-translate, w pre-multiply; column-major like the layers' matrices), the alert dialog's theme
 * roles (x shape, w container, C icon, y title, A text) and the clear-logs dialog's slots (m icon,
 * n title, o text).
 */
public final class EffectHelpers {
    public static final ShapeRole x = new ShapeRole(4);
    public static final ColorSchemeKeyTokens w = ColorSchemeKeyTokens.SurfaceContainerHigh;
    public static final ColorSchemeKeyTokens C = ColorSchemeKeyTokens.Secondary;
    public static final ColorSchemeKeyTokens y = ColorSchemeKeyTokens.OnSurface;
    public static final ColorSchemeKeyTokens A = ColorSchemeKeyTokens.OnSurfaceVariant;
    /** The wavy progress indicator's roles: P the indicator, Q the track. */
    public static final ColorSchemeKeyTokens P = ColorSchemeKeyTokens.Primary;
    public static final ColorSchemeKeyTokens Q = ColorSchemeKeyTokens.SecondaryContainer;

    /**
     * Each holder has its own fixed key; the ClearDialogSlot kind chooses icon, title or text.
     */
    public static final ComposableLambdaHolder m = new ComposableLambdaHolder(-1184946442, false, new ClearDialogSlot(0));
    public static final ComposableLambdaHolder n = new ComposableLambdaHolder(1411009909, false, new ClearDialogSlot(1));
    public static final ComposableLambdaHolder o = new ComposableLambdaHolder(-1285933388, false, new ClearDialogSlot(2));

    private EffectHelpers() {
    }

    /** LaunchedEffect(key, block). */
    public static void e(ShrunkSuspendFunction2 block, Composer composer, Object key) {
        Effects.launchedEffect(key, block, composer);
    }

    /** LaunchedEffect(key1, key2, key3, block). */
    public static void g(Object key1, Object key2, Object key3, ShrunkSuspendFunction2 block, Composer composer) {
        Effects.launchedEffect(key1, key2, key3, block, composer);
    }

    /** DisposableEffect(key, effect). */
    public static void c(Object key, ShrunkLambdaFunction effect, Composer composer) {
        Effects.disposableEffect(key, effect, composer);
    }

    /**
     * rememberCompositionContext: the context a child composition (a dialog's) attaches to, kept
     * at this call site and holding the latest locals here.
     */
    public static CompositionContext z(Composer composer) {
        Object cached = composer.K();
        if (cached == ComposerSentinels.EMPTY) {
            cached = new CompositionContext(composer.currentLocalMap());
            composer.g0(cached);
        }
        CompositionContext context = (CompositionContext) cached;
        // The locals are refreshed on every call, not only when the context is made, so a reused
        // context sees current values.
        context.locals = composer.currentLocalMap();
        return context;
    }

    /** SideEffect(effect). */
    public static void h(ActionFunction effect, Composer composer) {
        Effects.sideEffect(effect, composer);
    }

    /** matrix = matrix x translate(x, y): the translation applies to a point first. */
    public static void i(float[] matrix, float x, float y, float[] temp) {
        for (int k = 0; k < 16; k++) {
            // k % 5 == 0 selects indices 0, 5, 10 and 15, the diagonal, so temp starts as the
            // identity matrix.
            temp[k] = k % 5 == 0 ? 1.0F : 0.0F;
        }
        // Column-major order puts the translation in the fourth column. For example, on an
        // identity matrix i(m, 3, 4, t) leaves m[12] = 3 and m[13] = 4.
        temp[12] = x;
        temp[13] = y;
        w(matrix, temp);
    }

    /** matrix = matrix x other (4x4, column-major): other applies to a point first. */
    public static void w(float[] matrix, float[] other) {
        // The result goes to a separate array because every output element reads a whole row of
        // matrix. This also works when other is matrix itself.
        float[] result = new float[16];
        for (int column = 0; column < 4; column++) {
            for (int row = 0; row < 4; row++) {
                float sum = 0.0F;
                for (int k = 0; k < 4; k++) {
                    // k * 4 + row is matrix(row, k), and column * 4 + k is other(k, column), in
                    // column-major order.
                    sum += matrix[k * 4 + row] * other[column * 4 + k];
                }
                result[column * 4 + row] = sum;
            }
        }
        System.arraycopy(result, 0, matrix, 0, 16);
    }

    /** The clear-logs dialog's icon (kind 0), title (1) and text (2). */
    static final class ClearDialogSlot implements ShrunkSuspendFunction2 {
        private final int kind;

        ClearDialogSlot(int kind) {
            this.kind = kind;
        }

        @Override
        public Object h(Object composerArg, Object changedArg) {
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            if (!composer.N(changed & 1, (changed & 3) != 2)) {
                composer.Q();
                return Unit.INSTANCE;
            }
            if (kind == 0) {
                IconWidgets.Icon(DefaultIcons.getDeleteForeverIcon(), null, null, ColorValue.UNSPECIFIED, composer, 48, 12);
            } else {
                // Any kind other than 0 or 1 shows the body text.
                int resId = kind == 1 ? com.zapret2.app.R.string.logs_clear_title : com.zapret2.app.R.string.logs_clear_body;
                TextComponents.text(StringResourceHelpers.G(resId, composer), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            }
            return Unit.INSTANCE;
        }
    }
}
