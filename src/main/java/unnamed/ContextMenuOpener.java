package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Opens a text context menu at the given position (a suspend lambda of ContextMenuGesture,
 * finishing at once): kind 5 the menu of a selectable container (SelectionMenuState), kind 6 the toolbar of a
 * text field (TextFieldSelectionState).
 */
public final class ContextMenuOpener implements SuspendFunction2 {
    private final Object target;
    private final int kind;

    public ContextMenuOpener(Object target, Continuation completion, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object position, Object continuation) {
        // The position arrives as a boxed Long. A null position throws when unboxed.
        long at = (Long) position;
        // Every kind other than 5 is treated as a text field.
        if (kind == 5) {
            ((SelectionMenuState) target).openMenu(at);
        } else {
            ((TextFieldSelectionState) target).showToolbarAt(at);
        }
        // This returns Unit at once, never suspends, and never uses the continuation. The
        // completion passed to the constructor is not kept.
        return kotlin.Unit.INSTANCE;
    }
}
