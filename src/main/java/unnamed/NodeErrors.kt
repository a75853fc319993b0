package unnamed

/** The error reporting functions, as the node walks in Kotlin name them. */
typealias NodeErrors = ErrorReporter
