package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * What SuspendWorker's hostlists load (case 1) asks of the hostlists screen's view model: reading
 * the lists as root, the load generation that tells a superseded load, the screen state and the
 * running load.
 */
interface HostlistsViewModel {
    /**
     * A load whose version differs from this was superseded by a newer one.
     */
    val loadGeneration: Long
    val state: MutableStateFlow<HostlistsScreenState>
    var loadJob: Job?

    /** The lists on the device; root failures throw. */
    fun readHostlists(): HostlistsLoadResult
}
