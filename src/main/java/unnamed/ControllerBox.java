package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** Keeps the scope a block resolves its coroutine context from. */
public final class ControllerBox {
    /**
     * Fixed for the life of the box.
     */
    public final CoroutineScope controller;

    public ControllerBox(CoroutineScope controller) {
        this.controller = controller;
    }
}
