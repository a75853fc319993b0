package unnamed

/** The continuation type of the hand-written Kotlin state machines. */
typealias CoroutineContinuation = kotlin.coroutines.Continuation<Any?>
