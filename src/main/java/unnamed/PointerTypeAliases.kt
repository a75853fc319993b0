package unnamed

// Names under which the gesture code refers to the pointer input types.

/** The awaiter whose wait a pointer timeout ends, as SuspendWorker.kt names it. */
typealias TimeoutWaiter = PointerScope

/** The exception a pointer timeout resumes the awaiter with, as SuspendWorker.kt names it. */
typealias WaitTimeoutException = TimeoutCancellation

/** The receiver of a pointer input handler, as SuspendTask.kt names it. */
typealias GestureScope = InputScope

/** A pointer input handler, as SuspendTask.kt names it. */
typealias GestureHandler = androidx.compose.ui.input.pointer.PointerInputEventHandler
