package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Shows the message a MessageHostState holds as a snackbar: a dark rounded bar (inverse surface)
 * with the text, the action (tapping it resumes showSnackbar with ActionPerformed) and, when asked
 * for, a dismiss mark. Nothing is emitted while no message is shown.
 */
public final class SnackbarHost {
    /**
     * The restart group's key; changing it stops the stored group from matching on recomposition.
     */
    private static final int HOST_KEY = 0x53_6e6b;
    /** Text defaults mask: every optional argument at its default except modifier, colour and style. */
    private static final int TEXT_DEFAULTS = 131070 & ~2 & ~4;

    private SnackbarHost() {
    }

    /** SnackbarHost(hostState, modifier, composer, changed, defaults); default bit 2: modifier. */
    public static void SnackbarHost(MessageHostState hostState, Modifier modifier, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(HOST_KEY);
        // Default bit 2 and a null modifier both fall back to the empty modifier.
        if ((defaults & 2) != 0 || modifier == null) modifier = EmptyModifier.INSTANCE;
        MessageHostState.SnackbarData data = hostState.getCurrentSnackbarData();
        // Keys 0 and 1 keep the empty and shown cases in separate groups, so switching between
        // them replaces the content instead of reusing its slots.
        composer.startReplaceGroup(data == null ? 0 : 1);
        if (data != null) {
            // 12 dp of padding on every side of the bar.
            Snackbar(data, modifier.then(new PaddingElement(12.0f, 12.0f, 12.0f, 12.0f, true)), composer);
        }
        composer.endGroup(false);
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // An effectively final copy for the lambda, since modifier was reassigned above.
            final Modifier m = modifier;
            // Recomposes this scope alone with the same host and defaults and the modifier already
            // resolved.
            scope.updateBlock = (Function2) (c, ignored) -> {
                SnackbarHost(hostState, m, (Composer) c, UiHelpers.mixBits(changed | 1), defaults);
                return Unit.INSTANCE;
            };
        }
    }

    /** One snackbar: the message, then the action and the dismiss mark at the end of the row. */
    public static void Snackbar(MessageHostState.SnackbarData data, Modifier modifier, Composer composer) {
        ThemeValues theme = ThemeLocals.current(composer);
        ColorPalette colors = theme.colors;
        TypeStyle style = theme.typography.bodyMedium;
        // Full width and at least 48 dp high.
        Modifier bar = SizeModifiers.sizeIn(SizeModifiers.fillMaxWidth(modifier, 1.0f), 0.0f, 48.0f, 0);
        SurfaceWidgets.Surface(bar, theme.shapes.extraSmall, colors.inverseSurface, colors.inverseOnSurface, 0.0f, 6.0f, null,
                (Function2) (c, ch) -> {
                    Composer inner = (Composer) c;
                    Modifier rowModifier = new PaddingElement(16.0f, 6.0f, 8.0f, 6.0f, true);
                    // SPACE_BETWEEN keeps the message at the start and the actions at the end.
                    RowLayout.row(SizeModifiers.fillMaxWidth(rowModifier, 1.0f), Arrangement.SPACE_BETWEEN, VerticalAlignment.CENTER,
                            (Function2) (c2, ch2) -> {
                                Composer row = (Composer) c2;
                                TextComponents.Text(data.message, new PaddingElement(0.0f, 8.0f, 0.0f, 8.0f, true),
                                        colors.inverseOnSurface, 0L, 0L, 0L, 0, false, 0, 0, style, row, 0, 0, TEXT_DEFAULTS);
                                // Separate group keys for with and without an action, as for the
                                // host's message.
                                row.startReplaceGroup(data.actionLabel == null ? 0 : 1);
                                if (data.actionLabel != null) {
                                    // Tapping resumes showSnackbar with ActionPerformed.
                                    textAction(data.actionLabel, colors.inversePrimary, style, data::performAction, row);
                                }
                                row.endGroup(false);
                                // Same group-key split for the dismiss mark.
                                row.startReplaceGroup(data.withDismissAction ? 1 : 0);
                                if (data.withDismissAction) {
                                    textAction("\u2715", colors.inverseOnSurface, style, data::dismiss, row);
                                }
                                row.endGroup(false);
                                return Unit.INSTANCE;
                            }, inner);
                    return Unit.INSTANCE;
                }, composer, 0, 0);
    }

    /** A tappable label with 8dp padding that runs onClick. */
    private static void textAction(String label, long color, TypeStyle style, Runnable onClick, Composer composer) {
        // Adapts the Runnable to ActionFunction, which returns Unit.
        ActionFunction click = () -> {
            onClick.run();
            return Unit.INSTANCE;
        };
        Modifier tappable = MaterialWidgets.clickableModifier(EmptyModifier.INSTANCE, true, null, null, click, 0);
        TextComponents.Text(label, tappable.then(new PaddingElement(8.0f, 8.0f, 8.0f, 8.0f, true)), color, 0L, 0L, 0L, 0, false,
                0, 0, style, composer, 0, 0, TEXT_DEFAULTS);
    }
}
