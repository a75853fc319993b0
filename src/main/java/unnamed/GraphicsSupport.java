package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * The about screen's summary (AboutHeader's content): ComposeContentLambda's header block, case 7,
 * in a column, the scope its rows are laid out in one under another.
 */
public final class GraphicsSupport {
    /**
     * Built once and shared by every composition of the summary. The column passes its own
     * composer and flags through to it.
     */
    private static final ComposeContentLambda HEADER = new ComposeContentLambda(7);
    public static final Function2 aboutSummaryContent = (composer, changed) -> {
        // No modifier, rows stacked from the top and lined up on the start edge.
        ColumnLayout.column(EmptyModifier.INSTANCE, Arrangement.TOP, HorizontalAlignment.START,
                (Function2) (c, ch) -> HEADER.invoke(ColumnScope.INSTANCE, c, ch), (Composer) composer);
        return kotlin.Unit.INSTANCE;
    };

    private GraphicsSupport() {
    }
}
