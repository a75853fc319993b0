package androidx.compose.foundation.interaction

/** Something the user does to a component (press, drag, hover, focus) that its looks follow. */
interface Interaction
