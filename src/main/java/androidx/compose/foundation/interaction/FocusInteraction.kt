package androidx.compose.foundation.interaction

/** Focus interactions: the component has gained focus. */
interface FocusInteraction : Interaction {
    /**
     * Has no fields or equals, so each focus is distinct by identity.
     */
    class Focus : FocusInteraction
}
