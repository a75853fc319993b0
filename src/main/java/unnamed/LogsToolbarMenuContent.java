/*
 * Builds the menu's body from nested composable lambdas. f makes a lambda for the three buttons,
 * wraps it in a row lambda, and hands that to a Surface. The Surface takes its shape from the
 * current theme's large shape and its two colours from colors.c and colors.d. Each lambda casts
 * the composer it is invoked with instead of capturing the outer one, since the Surface and the
 * row call their content with their own composer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The logs toolbar menu's content, shown while it is visible: a tinted surface (the status colour
 * pair) holding Copy (primary), Share (secondary) and Clear (extra); Clear needs both the extra and
 * the tertiary flag, the tertiary one telling that nothing holds the log.
 */
public final class LogsToolbarMenuContent implements ScopedSlotContent {
    private final ActionFunction onPrimary;
    private final boolean primaryEnabled;
    private final ActionFunction onSecondary;
    private final boolean secondaryEnabled;
    private final boolean tertiaryEnabled;
    private final boolean extraEnabled;
    private final StatusColorPair colors;
    private final ActionFunction onExtra;

    public LogsToolbarMenuContent(ActionFunction onPrimary, boolean primaryEnabled, ActionFunction onSecondary, boolean secondaryEnabled,
            boolean tertiaryEnabled, boolean extraEnabled, StatusColorPair colors, ActionFunction onExtra) {
        this.onPrimary = onPrimary;
        this.primaryEnabled = primaryEnabled;
        this.onSecondary = onSecondary;
        this.secondaryEnabled = secondaryEnabled;
        this.tertiaryEnabled = tertiaryEnabled;
        this.extraEnabled = extraEnabled;
        this.colors = colors;
        this.onExtra = onExtra;
    }

    @Override
    public Object f(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Function2 buttons = (c, flags) -> {
            Composer inner = (Composer) c;
            ScreenWidgets.textButton(StringResourceHelpers.G(com.zapret2.app.R.string.action_copy, inner), primaryEnabled, onPrimary, inner);
            ScreenWidgets.textButton(StringResourceHelpers.G(com.zapret2.app.R.string.action_share, inner), secondaryEnabled, onSecondary, inner);
            // Clear's callback is always passed, but the button is enabled only when extraEnabled
            // and tertiaryEnabled are both true.
            ScreenWidgets.textButton(StringResourceHelpers.G(com.zapret2.app.R.string.action_clear, inner), extraEnabled && tertiaryEnabled, onExtra,
                    inner);
            return Unit.INSTANCE;
        };
        Function2 row = (c, flags) -> {
            // The three buttons sit in one row padded by 8, spaced 4 apart and centred vertically;
            // their order here is their order on screen.
            RowLayout.row(SizeModifiers.padding(EmptyModifier.INSTANCE, 8.0F), Arrangement.spacedBy(4.0F), VerticalAlignment.CENTER,
                    buttons, (Composer) c);
            return Unit.INSTANCE;
        };
        // The theme is read through the composer on each run of f, so the menu's shape follows the
        // theme in effect where it is composed.
        SurfaceWidgets.Surface(null, ThemeLocals.current(composer).shapes.large, colors.c, colors.d, 0.0F, 0.0F, null, row,
                composer, 0, 1 | 16 | 32 | 64);
        return Unit.INSTANCE;
    }
}
