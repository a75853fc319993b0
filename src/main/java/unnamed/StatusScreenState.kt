package unnamed

/** A status screen's state: the last status read (null when none), its error, and whether the read failed. */
data class StatusScreenState(
    @JvmField val status: Any? = null,
    @JvmField val error: ErrorMessage? = null,
    @JvmField val loadFailed: Boolean = false,
)
