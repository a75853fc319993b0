package unnamed;

import kotlin.coroutines.Continuation;

/** Closes a text field's selection toolbar (kind 0; a suspend lambda of ContextMenuGesture, finishing at once). */
public final class CloseSelectionToolbarAction implements SuspendFunction2 {
    private final TextFieldSelectionState selection;
    private final int kind;

    public CloseSelectionToolbarAction(TextFieldSelectionState selection, Continuation completion, int kind) {
        this.selection = selection;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object position, Object continuation) {
        // position and continuation are not read. Returning Unit completes the call at once,
        // without suspending.
        selection.o();
        return kotlin.Unit.INSTANCE;
    }
}
