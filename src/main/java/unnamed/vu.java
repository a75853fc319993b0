package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Opens a text context menu at the given position (a suspend lambda of ContextMenuGesture,
 * finishing at once): kind 5 the menu of a selectable container (m32), kind 6 the toolbar of a
 * text field (vi2).
 */
public final class vu implements SuspendFunction2 {
    private final Object target;
    private final int kind;

    public vu(Object target, Continuation completion, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object position, Object continuation) {
        long at = (Long) position;
        if (kind == 5) {
            ((m32) target).openMenu(at);
        } else {
            ((vi2) target).showToolbarAt(at);
        }
        return kotlin.Unit.INSTANCE;
    }
}
