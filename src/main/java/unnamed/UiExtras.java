package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A screen's message banner: while visible, the text on the error container colour in a
 * full-width strip with rounded corners; hidden, nothing is composed.
 */
public final class UiExtras {
    /**
     * The fixed key of the banner's replace group.
     */
    private static final int BANNER_KEY = 0x42_6e72;

    private UiExtras() {
    }

    public static void messageBanner(String text, boolean visible, Modifier modifier, Composer composer, int changed) {
        // The group is started and ended whether or not the banner is visible, so toggling visible
        // replaces only the banner's contents.
        composer.startReplaceGroup(BANNER_KEY);
        if (visible) {
            ThemeValues theme = ThemeLocals.current(composer);
            // A null modifier counts as no modifier.
            Modifier base = modifier != null ? modifier : EmptyModifier.INSTANCE;
            // fillMaxWidth comes before padding, so the 16 margin is taken from inside the full
            // width.
            Modifier strip = SizeModifiers.padding(SizeModifiers.fillMaxWidth(base, 1.0f), 16.0f);
            SurfaceWidgets.surface(strip, theme.shapes.medium, theme.colors.errorContainer, theme.colors.onErrorContainer,
                    0.0f, 0.0f, null, (Function2) (c, ch) -> {
                        ScreenWidgets.text(text, SizeModifiers.padding(EmptyModifier.INSTANCE, 16.0f),
                                theme.typography.bodyMedium, (Composer) c);
                        return Unit.INSTANCE;
                    }, composer, 0, 0);
        }
        composer.endReplaceGroup();
    }
}
