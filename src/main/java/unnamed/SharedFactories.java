package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Factories the app's screens and view models share: a section card (a full-width card holding a
 * padded column of its content) and a state flow holding a view model's state.
 */
public final class SharedFactories {
    /**
     * The restart group's key must stay fixed, so each recomposition matches the group with its
     * earlier slot.
     */
    private static final int CARD_KEY = 0x53656343;

    private SharedFactories() {
    }

    /** A MutableStateFlow starting at initial. */
    public static MutableStateFlow mutableStateFlow(Object initial) {
        return StateFlowKt.MutableStateFlow(initial);
    }

    /**
     * A card filling the width (modifier added to it) in shape (the theme's card shape when null),
     * with content called with the ColumnScope of its 16 dp padded column.
     * Default bits: 1 modifier, 2 shape.
     */
    public static void sectionCard(Modifier modifier, ShapeSpec shape, Function3 content, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(CARD_KEY);
        ThemeValues theme = ThemeLocals.current(composer);
        // A set default bit means the caller gave no value, whatever modifier holds.
        Modifier outer = (defaults & 1) != 0 || modifier == null ? EmptyModifier.INSTANCE : modifier;
        ShapeSpec cardShape = (defaults & 2) != 0 || shape == null ? theme.shapes.cardShape : shape;
        Modifier filled = SizeModifiers.fillMaxWidth(outer, 1.0f);
        SurfaceWidgets.Surface(filled, cardShape, theme.colors.surfaceContainer, theme.colors.onSurface, 0.0f, 0.0f, null,
                (Function2) (c, ch) -> {
                    ColumnLayout.column(SizeModifiers.padding(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f), 16.0f),
                            Arrangement.TOP, HorizontalAlignment.START,
                            (Function2) (cc, cch) -> content.invoke(ColumnScope.INSTANCE, cc, 0), (Composer) c);
                    return Unit.INSTANCE;
                }, composer, 0, 0);
        // Null when nothing inside read state, and then no restart block is needed.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = (Function2) (c, ignored) -> {
                // changed | 1 forces the rerun. The default bits go along unchanged, so modifier
                // and shape resolve as on the first call.
                sectionCard(modifier, shape, content, (Composer) c, UiHelpers.mixBits(changed | 1), defaults);
                return Unit.INSTANCE;
            };
        }
    }
}
