/*
 * Renders an option dialog's body as a height-capped scrolling column with one tappable text row
 * per option, and hands the tapped option object to onSelect. Variant 1 draws a title block above
 * the rows; any other variant draws only the rows.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * An option dialog's body (variant 0: argument values, 1: desync categories): the options in a
 * scrolling column (the categories under the desync title), a tap on one hands it to onSelect.
 */
public final class OptionListContent implements Function2<Object, Object, Object> {
    private final int variant;
    private final LambdaFunction onSelect;
    private final List options;

    public OptionListContent(int variant, LambdaFunction onSelect, List options) {
        this.variant = variant;
        this.onSelect = onSelect;
        this.options = options;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        TypeStyle style = ThemeLocals.current(composer).typography.bodyLarge;
        // The column can grow to 360 and scrolls beyond that. The scroll state is remembered, so
        // the scroll position survives recomposition.
        Modifier modifier = Scrolling.verticalScroll(SizeModifiers.heightIn(EmptyModifier.INSTANCE, 0.0f, 360.0f, 0),
                Scrolling.rememberScrollState(composer), true);
        ColumnLayout.column(modifier, Arrangement.TOP, HorizontalAlignment.START, (Function2) (c, ch) -> {
            if (variant == 1) {
                AboutScreenKt.titleContent.invoke(c, 0);
            }
            for (Object option : options) {
                // Each row fills the width and is clickable. Its click lambda captures that row's
                // own option, so a tap returns the exact object and not its label.
                Modifier row = SizeModifiers.padding(MaterialWidgets.clickableModifier(
                        SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f), true, null, null, () -> {
                            onSelect.invoke(option);
                            return Unit.INSTANCE;
                        }, 0), 0.0f, 12.0f, 0);
                // The label comes from String.valueOf, so a null option shows as "null".
                ScreenWidgets.text(String.valueOf(option), row, style, (Composer) c);
            }
            return Unit.INSTANCE;
        }, composer);
        return Unit.INSTANCE;
    }

    @Override
    public boolean equals(Object other) {
        // onSelect is compared by identity and options by content. hashCode leaves onSelect out,
        // which agrees with this equality.
        return other instanceof OptionListContent && ((OptionListContent) other).variant == variant
                && ((OptionListContent) other).onSelect == onSelect && ((OptionListContent) other).options.equals(options);
    }

    @Override
    public int hashCode() {
        return options.hashCode() * 31 + variant;
    }
}
