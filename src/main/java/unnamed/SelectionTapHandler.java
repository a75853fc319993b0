package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Pointer input block of a text field's selection (kind 0, UiHelpers2.renderStatusBadge): each
 * tap hides the selection toolbar.
 */
public final class SelectionTapHandler implements SuspendFunction2 {
    private final TextFieldSelectionState selection;
    private final int kind;

    /**
     * The completion is not kept; detectTaps receives the continuation given to invoke.
     */
    public SelectionTapHandler(TextFieldSelectionState selection, Continuation completion, int kind) {
        this.selection = selection;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Every tap calls selection.o(), whatever its position, until the pointer input scope
        // ends.
        return GestureDetectors.detectTaps(scope, new LambdaFunction() {
            @Override
            public Object invoke(Object position) {
                selection.o();
                return kotlin.Unit.INSTANCE;
            }
        }, (Continuation) continuation);
    }
}
