package androidx.compose.foundation.interaction

/** Drag interactions: a drag has started. */
interface DragInteraction : Interaction {
    /**
     * Has no fields or equals, so each drag is distinct by identity.
     */
    class Start : DragInteraction
}
