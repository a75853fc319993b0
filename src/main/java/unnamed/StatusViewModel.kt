package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * What SuspendWorker's status fetch (case 3) asks of a status screen's view model: its state, the
 * fetch-in-progress flag, the session monitor and the status source, the flag for a refetch asked
 * for while a fetch ran, whether the screen is started, and the refresh that starts a fetch.
 */
interface StatusViewModel {
    val state: MutableStateFlow<StatusScreenState>
    val isFetching: AtomicBoolean
    val monitor: StatusMonitor
    val source: StatusSource
    /**
     * Set when a refresh is asked for while isFetching holds, so one more fetch follows the
     * current one.
     */
    var refreshPending: Boolean
    val isStarted: Boolean

    fun refreshStatus()
}
