package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Pointer input block of a selectable text container (kind 13, UiHelpers2.refreshableContent):
 * each tap clears the selection and closes its context menu.
 */
public final class ClearSelectionOnTap implements SuspendFunction2 {
    private final Object target;
    private final int kind;

    public ClearSelectionOnTap(Object target, Continuation completion, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        final SelectionMenuState selection = (SelectionMenuState) target;
        // detectTaps keeps handling taps until the pointer input scope ends, and its result is
        // returned as it is.
        return GestureDetectors.detectTaps(scope, new LambdaFunction() {
            @Override
            public Object invoke(Object position) {
                // This runs on every tap, wherever it lands; the position is not used.
                selection.clearSelection();
                return kotlin.Unit.INSTANCE;
            }
        }, (Continuation) continuation);
    }
}
