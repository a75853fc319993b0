package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Statics of the shrunk screens under one name: v the modifier a screen's scaffold fills its room
 * with, d BackHandler, and the plain tooltip's theme roles (z shape, A content colour, y container
 * colour).
 */
public final class ScreenShortcuts {
    public static final ShapeRole z = new ShapeRole(0);
    public static final ColorSchemeKeyTokens A = ColorSchemeKeyTokens.InverseOnSurface;
    public static final ColorSchemeKeyTokens y = ColorSchemeKeyTokens.InverseSurface;

    private ScreenShortcuts() {
    }

    public static Modifier v() {
        return SizeModifiers.fillMaxSize;
    }

    /**
     * While enabled, back presses go to onBack (the latest onBack of this call site) instead of the
     * activity; registered through ScreenBackHandlers while in the composition.
     */
    public static void d(boolean enabled, ActionFunction onBack, Composer composer, int changed, int defaults) {
        // The one-slot array is remembered at this call site, so the registered handler always
        // calls the newest onBack without registering again.
        Object cached = composer.K();
        if (cached == ComposerSentinels.EMPTY) {
            cached = new ActionFunction[1];
            composer.g0(cached);
        }
        ActionFunction[] current = (ActionFunction[]) cached;
        current[0] = onBack;
        Function1 register = scope -> {
            if (!enabled) {
                // While disabled nothing is registered, so disposing has nothing to remove.
                return EffectScope.INSTANCE.onDispose(() -> Unit.INSTANCE);
            }
            ActionFunction handler = () -> current[0].invoke();
            ScreenBackHandlers.add(handler);
            return EffectScope.INSTANCE.onDispose(() -> {
                ScreenBackHandlers.remove(handler);
                return Unit.INSTANCE;
            });
        };
        // Keyed on enabled only: a new onBack does not register again, but switching enabled
        // removes the old handler before a new one is added.
        Effects.disposableEffect(enabled, register, composer);
    }
}
