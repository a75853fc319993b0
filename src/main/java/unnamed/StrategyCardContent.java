/*
 * Draws one strategy card's body from a StrategyEntry and the callbacks given at construction, as
 * a composable lambda that is invoked with a Composer. A column stacks a header row (name and
 * enable switch), an optional desync row, the argument lines and an action row. Each tap goes
 * straight to one of the held callbacks, so the card keeps no state of its own. How many arguments
 * show depends only on the expanded flag passed in.
 */
package unnamed;

import com.zapret2.app.R;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A strategy card's body: the name with the enable switch, the desync values (tap: choose another
 * from the preset, after the code icon), the arguments (all of them when expanded, else the first three; tap one: choose
 * another value for it), and the edit, copy (icon) and more/less buttons.
 */
public final class StrategyCardContent implements Function2<Object, Object, Object> {
    /**
     * The number of arguments a collapsed card lists, and the count above which the more/less
     * control appears: with 5 arguments a collapsed card lists 3 and offers more, while with 3 or
     * fewer all show and no control is drawn.
     */
    private static final int COLLAPSED_ARGUMENTS = 3;
    private final StrategyEntry entry;
    private final LambdaFunction onToggle;
    private final boolean expanded;
    private final LambdaFunction onArgumentSelect;
    private final ActionFunction onEdit;
    private final ActionFunction onOpen;
    private final ActionFunction onCopy;
    private final ActionFunction onMore;
    private final int index;

    public StrategyCardContent(StrategyEntry entry, LambdaFunction onToggle, boolean expanded,
            LambdaFunction onArgumentSelect, ActionFunction onEdit, ActionFunction onOpen, ActionFunction onCopy,
            ActionFunction onMore, int index) {
        this.entry = entry;
        this.onToggle = onToggle;
        this.expanded = expanded;
        this.onArgumentSelect = onArgumentSelect;
        this.onEdit = onEdit;
        this.onOpen = onOpen;
        this.onCopy = onCopy;
        this.onMore = onMore;
        this.index = index;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // The typography is read once from the theme and reused by every nested lambda below.
        Typography2 typography = ThemeLocals.current(composer).typography;
        Modifier padded = SizeModifiers.padding(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f), 16.0f);
        // Each nested lambda draws with the Composer it is handed (inner, c2, c4, c5, c3), not the
        // outer one.
        ColumnLayout.column(padded, Arrangement.spacedBy(8.0f), HorizontalAlignment.START, (Function2) (c, ch) -> {
            Composer inner = (Composer) c;
            RowLayout.row(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f), Arrangement.SPACE_BETWEEN,
                    VerticalAlignment.CENTER, (Function2) (c2, ch2) -> {
                        ScreenWidgets.text(entry.name, null, typography.titleMedium, (Composer) c2);
                        RowLayout.row(EmptyModifier.INSTANCE, Arrangement.spacedBy(8.0f), VerticalAlignment.CENTER,
                                (Function2) (c4, ch4) -> {
                                    AboutScreenKt.labelContent.invoke(c4, 0);
                                    // The switch shows entry.enabled and hands changes to
                                    // onToggle; the card itself never flips the value.
                                    SelectionControls.Switch(entry.enabled, onToggle, null, true, (Composer) c4, 0, 12);
                                    return Unit.INSTANCE;
                                }, (Composer) c2);
                        return Unit.INSTANCE;
                    }, inner);
            List<String> desyncs = entry.desyncs();
            // An entry with no --lua-desync= argument gets no desync row, so onOpen can only be
            // tapped when there is a value to replace.
            if (!desyncs.isEmpty()) {
                RowLayout.row(MaterialWidgets.clickableModifier(EmptyModifier.INSTANCE, true, null, null, onOpen, 0),
                        Arrangement.spacedBy(8.0f), VerticalAlignment.CENTER, (Function2) (c5, ch5) -> {
                            AboutScreenKt.iconContent.invoke(c5, 0);
                            ScreenWidgets.text(String.join(", ", desyncs), null, typography.bodyMedium, (Composer) c5);
                            return Unit.INSTANCE;
                        }, inner);
            }
            // With 7 arguments, a collapsed card shows min(3, 7) = 3 and an expanded one shows 7;
            // with 2 arguments both show 2.
            int shown = expanded ? entry.args.size() : Math.min(COLLAPSED_ARGUMENTS, entry.args.size());
            for (int i = 0; i < shown; i++) {
                // The loop index is copied into a final local so the lambda can capture it, and
                // each line reports its own position: a tap on the third line passes 2.
                final int argument = i;
                ScreenWidgets.text(entry.args.get(i),
                        MaterialWidgets.clickableModifier(EmptyModifier.INSTANCE, true, null, null, () -> {
                            onArgumentSelect.invoke(argument);
                            return Unit.INSTANCE;
                        }, 0),
                        typography.bodySmall, inner);
            }
            RowLayout.row(EmptyModifier.INSTANCE, Arrangement.spacedBy(8.0f), VerticalAlignment.CENTER,
                    (Function2) (c3, ch3) -> {
                        Composer row = (Composer) c3;
                        ScreenWidgets.textButton(StringResources.getString(R.string.strategy_edit, row), true, onEdit, row);
                        IconButtons.IconButton(onCopy, null, true, AboutScreenKt.leadingContent, row, 0, 2);
                        // The more/less control is drawn only when some arguments would be hidden
                        // while collapsed.
                        if (entry.args.size() > COLLAPSED_ARGUMENTS) {
                            // Expanded shows a labelled less button and collapsed shows a flat
                            // button with trailingContent; both call onMore.
                            if (expanded) {
                                ScreenWidgets.textButton(StringResources.getString(R.string.strategy_less, row), true, onMore, row);
                            } else {
                                DialogButtonLambda.flatButton(onMore, true, AboutScreenKt.trailingContent, row);
                            }
                        }
                        return Unit.INSTANCE;
                    }, inner);
            return Unit.INSTANCE;
        }, composer);
        return Unit.INSTANCE;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof StrategyCardContent)) {
            return false;
        }
        StrategyCardContent that = (StrategyCardContent) other;
        // Callbacks are left out of equality, so cards with the same entry, expanded flag and
        // index compare equal even when they hold other lambdas.
        return entry.equals(that.entry) && expanded == that.expanded && index == that.index;
    }

    @Override
    public int hashCode() {
        // Leaves out expanded, which still agrees with equals because equal cards share entry and
        // index.
        return entry.hashCode() * 31 + index;
    }
}
