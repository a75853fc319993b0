package unnamed

/** The check failed or refused the name; value is the result to give back. */
data class PresetFailure(@JvmField val value: PresetResult) : PresetStatus()
