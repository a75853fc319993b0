package unnamed

/** What reading the service's command line gave: its text, nothing, or a failed read. */
sealed class CommandLogResult
