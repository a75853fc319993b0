package androidx.compose.foundation.interaction

import androidx.compose.ui.geometry.Offset

/** Press interactions: a press starts at a position. */
interface PressInteraction : Interaction {
    /**
     * There is no equals, so two presses at one position stay distinct.
     */
    class Press(val pressPosition: Offset) : PressInteraction
}
