package androidx.compose.foundation.interaction

/** Hover interactions: a pointer has entered the component. */
interface HoverInteraction : Interaction {
    /**
     * Has no fields or equals, so each hover is distinct by identity.
     */
    class Enter : HoverInteraction
}
