package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Statics under shrunk member names: l the progress overlay of the screens (while visible, a scrim
 * over the whole screen that takes every touch, with the wavy progress bar and the message in its
 * centre), A a view model's scope, w clips what a modifier's node draws to its bounds.
 */
public final class ProgressOverlayUtils {
    private ProgressOverlayUtils() {
    }

    /** A view model's scope (viewModelScope): cancelled when the view model is cleared. */
    public static kotlinx.coroutines.CoroutineScope A(androidx.lifecycle.ViewModel viewModel) {
        return androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
    }

    /** modifier followed by a clip to the node's bounds (clipToBounds). */
    public static Modifier w(Modifier modifier) {
        return modifier.then(ClipBoundsElement.INSTANCE);
    }

    public static void l(String message, boolean visible, Modifier modifier, Composer composer, int changed) {
        if (!visible) {
            // The hidden branch still opens its own group key, so toggling visible swaps one group
            // for the other without shifting later slots.
            composer.startReplaceGroup(-1377015296);
            composer.endReplaceGroup();
            return;
        }
        composer.startReplaceGroup(-1376987412);
        ThemeValues theme = ThemeLocals.current(composer);
        // A null modifier is treated as the empty one.
        Modifier base = modifier != null ? modifier : EmptyModifier.INSTANCE;
        // A clickable with a no-op action takes every touch, so nothing under the scrim receives
        // them. The scrim colour is drawn at 0.32 alpha.
        Modifier scrim = Clickables.clickable(
                base.then(SizeModifiers.fillMaxSize).then(new BackgroundElement(ColorValue.withAlpha(0.32F, theme.colors.scrim),
                        Shapes.DEFAULT)),
                true, null, null, () -> Unit.INSTANCE);
        Function2 card = (c, flags) -> {
            Composer inner = (Composer) c;
            Function2 column = (cc, f) -> {
                Composer content = (Composer) cc;
                LinearWavyProgressIndicatorKt.LinearWavyProgressIndicator(EmptyModifier.INSTANCE, 0L, 0L, null, null, 0.0F, 1.0F, 0.0F, 0.0F,
                        content, 0);
                TextComponents.text(message, SizeModifiers.padding(EmptyModifier.INSTANCE, 0.0F, 16.0F, 0.0F, 0.0F, 13),
                        0L, 0L, 0L, 0L, 0, false, 0, 0, theme.typography.bodyMedium, content, 0, 0, 131070 & ~2 & ~1024);
                return Unit.INSTANCE;
            };
            ColumnLayout.column(SizeModifiers.padding(EmptyModifier.INSTANCE, 24.0F), Arrangement.TOP,
                    HorizontalAlignment.CENTER, column, inner);
            return Unit.INSTANCE;
        };
        Function2 surface = (c, flags) -> {
            SurfaceWidgets.Surface(null, theme.shapes.extraLarge, theme.colors.surfaceContainerHigh, 0L, 0.0F, 0.0F, null,
                    card, (Composer) c, 0, 121);
            return Unit.INSTANCE;
        };
        // The card is centred in the full-screen scrim.
        BoxLayout.box(scrim, Alignment.CENTER, false, surface, composer);
        composer.endReplaceGroup();
    }
}
