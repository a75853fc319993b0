package unnamed

/** The frame of CombinedFlowCollector.emit's latest-value step (variant 0), under the names it reads. */
typealias StateContinuation = SuspendingContinuation2

/** The frame's resume label (sign bit: resumed). */
var SuspendingContinuation2.label: Int
    get() = state
    set(value) { state = value }

/** The value the frame was resumed with. */
val SuspendingContinuation2.result: Any?
    get() = input

/** The emitted value kept across the wait for the superseded job. */
var SuspendingContinuation2.savedValue: Any?
    get() = savedResult
    set(value) { savedResult = value }
