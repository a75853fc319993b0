/*
 * Builds one toggle row by nesting three pieces: a text column inside a row lambda inside a
 * padded, clickable row, with the theme's typography read once per call. The title and summary
 * take the width the switch leaves. Tapping the row and toggling the switch both report through
 * the same onCheckedChange.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A toggle row's surface content (kind 0): the title with its summary under it, taking the free
 * width, and the switch at the end; a tap anywhere on the row flips the switch while enabled.
 */
public final class ToggleRowContent implements ShrunkSuspendFunction2 {
    private final boolean checked;
    private final boolean enabled;
    private final ShrunkLambdaFunction onCheckedChange;
    private final String title;
    private final String summary;
    private final int kind;

    public ToggleRowContent(boolean checked, boolean enabled, ShrunkLambdaFunction onCheckedChange, String title, String summary, int kind) {
        this.checked = checked;
        this.enabled = enabled;
        this.onCheckedChange = onCheckedChange;
        this.title = title;
        this.summary = summary;
        this.kind = kind;
    }

    @Override
    public Object h(Object composerArg, Object changedArg) {
        if (kind != 0) {
            throw new IllegalStateException("ToggleRowContent kind " + kind);
        }
        Composer composer = (Composer) composerArg;
        Typography2 type = ThemeLocals.current(composer).typography;
        Function2 texts = (c, flags) -> {
            Composer inner = (Composer) c;
            ScreenWidgets.text(title, null, type.titleMedium, inner);
            // A null or empty summary draws nothing, so the column holds the title alone.
            if (summary != null && summary.length() > 0) {
                ScreenWidgets.text(summary, null, type.bodyMedium, inner);
            }
            return Unit.INSTANCE;
        };
        Function2 row = (c, flags) -> {
            Composer inner = (Composer) c;
            // Weight 1 with fill true gives the column all the width the switch leaves, which
            // pushes the switch to the row's end.
            ColumnLayout.column(RowScope.INSTANCE.weight(EmptyModifier.INSTANCE, 1.0F, true), Arrangement.spacedBy(2.0F),
                    HorizontalAlignment.START, texts, inner);
            SelectionControls.Switch(checked, onCheckedChange, null, enabled, inner, 0, 0);
            return Unit.INSTANCE;
        };
        // A row tap sends the negation of the checked value captured when this block was made; for
        // example, checked true sends false.
        Modifier tappable = Clickables.clickable(SizeModifiers.fillWidth, enabled, null, null, () -> {
            onCheckedChange.invoke(!checked);
            return Unit.INSTANCE;
        });
        // Padding of 16 left and right and 12 top and bottom is applied to the clickable modifier;
        // children are spaced 12 apart and centred vertically.
        RowLayout.row(SizeModifiers.padding(tappable, 16.0F, 12.0F, 16.0F, 12.0F, 0), Arrangement.spacedBy(12.0F),
                VerticalAlignment.CENTER, row, composer);
        return Unit.INSTANCE;
    }
}
