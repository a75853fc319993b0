package unnamed

/** The error helpers, as the node walks in Kotlin name them. */
typealias NodeErrors = ErrorReporter
