package unnamed

/** The hostlists read from the device, or the error that stopped the read. */
data class HostlistsLoadResult(
    @JvmField val hostlists: List<HostList> = emptyList(),
    @JvmField val error: HostlistsError? = null,
)
