package unnamed

/**
 * What the hostlists screen shows: the lists with their entry counts and totals, whether they were
 * loaded, whether a load or a refresh runs, and the error of the last load.
 */
data class HostlistsScreenState(
    @JvmField val hostlists: List<HostList> = emptyList(),
    @JvmField val totalEntries: Int = 0,
    @JvmField val hostlistCount: Int = 0,
    @JvmField val isLoaded: Boolean = false,
    @JvmField val isLoading: Boolean = false,
    @JvmField val isRefreshing: Boolean = false,
    @JvmField val error: HostlistsError? = null,
)
