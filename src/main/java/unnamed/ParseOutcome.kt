package unnamed

/** What reading and parsing an imported hostlist file gave: the parsed list or a failure. */
sealed interface ParseOutcome
