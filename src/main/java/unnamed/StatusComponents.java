/*
 * Draws one status chip in a row: a nullable Boolean picks the container colour, content colour
 * and mark, the label and mark are centred in a fixed-height surface, and the method registers
 * itself as the restart block so the composer can run it again with the same arguments.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The control screen's status chips: a label with a mark saying yes (✓, on the primary container),
 * no (✗, on the error container) or not known yet (…, on a neutral container), each taking an equal share of
 * the row it sits in.
 */
public final class StatusComponents {
    private static final int CHIP_KEY = 0x53744368;

    private StatusComponents() {
    }

    public static void statusChip(String label, Boolean value, RowScope row, Composer composer, int changed) {
        composer.startRestartGroup(CHIP_KEY);
        ThemeValues theme = ThemeLocals.current(composer);
        ColorPalette colors = theme.colors;
        long container;
        long content;
        String mark;
        // Null is tested first so that unboxing value in the next test never meets null; true
        // gives the primary pair and false the error pair.
        if (value == null) {
            container = colors.surfaceContainerHigh;
            content = colors.onSurfaceVariant;
            mark = "…";
        } else if (value) {
            container = colors.primaryContainer;
            content = colors.onPrimaryContainer;
            mark = "✓";
        } else {
            container = colors.errorContainer;
            content = colors.onErrorContainer;
            mark = "✗";
        }
        // Weight 1 with fill true gives each chip an equal share of the row after its padding.
        Modifier base = row.weight(SizeModifiers.padding(EmptyModifier.INSTANCE, 2.0f, 0.0f, 0), 1.0f, true);
        String text = label + " " + mark;
        TypeStyle style = theme.typography.labelLarge;
        // heightIn with 32 for both bounds pins the chip's height at 32.
        SurfaceWidgets.Surface(SizeModifiers.heightIn(base, 32.0f, 32.0f, 0), theme.shapes.small, container, content, 0.0f, 0.0f, null,
                (Function2) (c, ch) -> {
                    Composer inner = (Composer) c;
                    BoxLayout.box(SizeModifiers.fillMaxSize(EmptyModifier.INSTANCE, 1.0f), Alignment.CENTER, false,
                            (Function2) (bc, bch) -> {
                                ScreenWidgets.text(text, null, style, (Composer) bc);
                                return Unit.INSTANCE;
                            }, inner);
                    return Unit.INSTANCE;
                }, composer, 0, 0);
        // endRestartGroup may return null, and only a returned scope gets the block that calls
        // statusChip again with bit 0 of changed set.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = (Function2) (c, ignored) -> {
                statusChip(label, value, row, (Composer) c, UiHelpers.mixBits(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }
}
