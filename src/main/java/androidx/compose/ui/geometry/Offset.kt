package androidx.compose.ui.geometry

/** A position: a packed pair of floats, x in the high 32 bits. */
typealias Offset = unnamed.PackedValue
