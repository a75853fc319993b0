package unnamed

/** The coroutine checks, as the Kotlin files name them. */
typealias ScopeChecks = CoreUtils
