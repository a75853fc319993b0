/*
 * Draws an outlined section's card body: a column padded by contentPadding that holds the caller's
 * content, run in the column scope. Only kind 7 is handled.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** An outlined section's card content (kind 7): the caller's column content inside the content padding. */
public final class OutlinedSectionCardContent implements ScopedSlotContent {
    private final PaddingValues contentPadding;
    private final int kind;
    private final ComposableLambdaHolder content;

    public OutlinedSectionCardContent(PaddingValues contentPadding, int kind, ComposableLambdaHolder content) {
        this.contentPadding = contentPadding;
        this.kind = kind;
        this.content = content;
    }

    @Override
    public Object f(Object scope, Object composerArg, Object changedArg) {
        // Any other kind throws IllegalStateException and draws nothing.
        if (kind != 7) {
            throw new IllegalStateException("OutlinedSectionCardContent kind " + kind);
        }
        // The element takes contentPadding's left-to-right left and right as start and end and
        // stays right-to-left aware, so the sides still swap in a right-to-left layout.
        Modifier padded = new PaddingValuesElement(contentPadding);
        Function2 column = (c, flags) -> content.invoke(ColumnScope.INSTANCE, c, 6);
        ColumnLayout.column(padded, Arrangement.TOP, HorizontalAlignment.START, column, (Composer) composerArg);
        return Unit.INSTANCE;
    }
}
