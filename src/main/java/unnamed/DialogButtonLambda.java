/*
 * Builds a dialog's dismiss button as a composable lambda taking (composer, changed). Variant 15
 * draws a button with no container whose label comes from AboutScreenKt.dismissContent; any other
 * variant draws a text button with the close string. Both call onDismiss on tap.
 */
package unnamed;

import com.zapret2.app.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * A dialog's dismissing button: "Close" on the option dialogs (variants 14 and 16), "Cancel" on
 * the argument editor (15); a tap calls onDismiss.
 */
public final class DialogButtonLambda implements Function2<Object, Object, Object> {
    private final ActionFunction onDismiss;
    private final int variant;

    public DialogButtonLambda(ActionFunction onDismiss, int variant) {
        this.onDismiss = onDismiss;
        this.variant = variant;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // Only 15 is singled out; 14, 16 and any other value take the else branch.
        if (variant == 15) {
            flatButton(onDismiss, true, AboutScreenKt.dismissContent, composer);
        } else {
            ScreenWidgets.textButton(StringResources.getString(R.string.action_close, composer), true, onDismiss, composer);
        }
        return Unit.INSTANCE;
    }

    /** A dialog button without a container, its label drawn by content in the primary colour. */
    static void flatButton(ActionFunction onClick, boolean enabled, Function3 content, Composer composer) {
        ColorPalette colors = ThemeLocals.current(composer).colors;
        // The two transparent values leave no container to show; the other two are the theme's
        // primary colour and onSurface faded to alpha 0.38.
        ButtonColorSet flat = new ButtonColorSet(ColorValue.TRANSPARENT, colors.primary, ColorValue.TRANSPARENT,
                ColorValue.withAlpha(0.38F, colors.onSurface));
        UiFunctions.button(onClick, null, enabled, null, flat, null, null, content, composer, 0, 2 | 8);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DialogButtonLambda && ((DialogButtonLambda) other).onDismiss == onDismiss
                && ((DialogButtonLambda) other).variant == variant;
    }

    @Override
    public int hashCode() {
        // This matches equals, which compares onDismiss by identity. For example, variant 14 with
        // identity hash 5 gives 5 * 31 + 14 = 169.
        return System.identityHashCode(onDismiss) * 31 + variant;
    }
}
