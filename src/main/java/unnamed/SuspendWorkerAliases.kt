package unnamed

import androidx.compose.animation.core.Animatable

// Names under which SuspendWorker.kt refers to types that stand elsewhere.

/** The hostlist editor's one-shot messages. */
typealias EditorMessage = EditorStatus

/** A value animating towards packed targets. */
typealias ValueAnimation = Animatable<PackedValue, *>
