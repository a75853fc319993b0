package unnamed

/** The imported file was refused for the given reason. */
data class ParseFailure(@JvmField val reason: ParseFailureReason) : ParseOutcome
