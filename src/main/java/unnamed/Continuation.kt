package unnamed

/** The continuation type as the Kotlin files name it; the Java files import kotlin's. */
typealias Continuation = kotlin.coroutines.Continuation<Any?>
