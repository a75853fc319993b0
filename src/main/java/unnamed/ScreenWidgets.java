package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Small pieces the logs and hosts screens' lambdas share: a text button (no container, the
 * primary colour), an icon button with a description, and a line of text in a style.
 */
public final class ScreenWidgets {
    private ScreenWidgets() {
    }

    /** A flat button showing label; disabled it takes the faded content colour and ignores taps. */
    public static void textButton(String label, boolean enabled, ActionFunction onClick, Composer composer) {
        // The label takes no modifier and the surrounding text style, so the button's content
        // colour and text style apply.
        textButton((Function3) (scope, c, changed) -> {
            text(label, null, null, (Composer) c);
            return Unit.INSTANCE;
        }, enabled, onClick, composer);
    }

    /** A text button showing content (a first-commit button content: icon and label, colour). */
    public static void textButton(Function3 content, boolean enabled, ActionFunction onClick, Composer composer) {
        ColorPalette colors = ThemeLocals.current(composer).colors;
        // The container stays transparent whether enabled or not; the content is primary, or
        // onSurface at 38% alpha while disabled.
        ButtonColorSet flat = new ButtonColorSet(ColorValue.TRANSPARENT, colors.primary, ColorValue.TRANSPARENT,
                ColorValue.withAlpha(0.38F, colors.onSurface));
        UiFunctions.button(onClick, null, enabled, null, flat, null, null, content, composer, 0, 2 | 8);
    }

    /** A filled button showing label. */
    public static void filledButton(String label, boolean enabled, ActionFunction onClick, Composer composer) {
        filledButton((Function3) (scope, c, changed) -> {
            text(label, null, null, (Composer) c);
            return Unit.INSTANCE;
        }, enabled, onClick, composer);
    }

    /** A filled button showing content (a first-commit button content). */
    public static void filledButton(Function3 content, boolean enabled, ActionFunction onClick, Composer composer) {
        // No colour set is passed, unlike textButton, so the filled look comes from button itself.
        UiFunctions.button(onClick, null, enabled, null, null, null, null, content, composer, 0, 2 | 8 | 16);
    }

    /** An icon button drawing icon, described by description for accessibility. */
    public static void iconButton(ImageVector icon, String description, boolean enabled, ActionFunction onClick,
            Composer composer) {
        // The icon takes no modifier; description goes to Icon as given.
        Function2 content = (c, changed) -> {
            IconWidgets.Icon(icon, description, null, ColorValue.UNSPECIFIED, (Composer) c, 0, 12);
            return Unit.INSTANCE;
        };
        IconButtons.IconButton(onClick, null, enabled, content, composer, 0, 2);
    }

    /**
     * text in style (the surrounding text style when null) and the content colour, with modifier
     * (none when null).
     */
    public static void text(String text, Modifier modifier, TypeStyle style, Composer composer) {
        // Defaults: every argument but the modifier and style (bits 1 and 10) is left to Text.
        int defaults = 131070 & ~(modifier != null ? 2 : 0) & ~(style != null ? 1024 : 0);
        // Example: with neither given the mask is 131070 (bits 1 to 16); with a modifier it is
        // 131068; with both a modifier and a style it is 130044.
        TextComponents.text(text, modifier, 0L, 0L, 0L, 0L, 0, false, 0, 0, style, composer, 0, 0, defaults);
    }
}
