package unnamed

/** The release check failed; the error says why. */
data class UpdateCheckFailed(@JvmField val error: UpdateCheckError) : UpdateCheckOutcome()
