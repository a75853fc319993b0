package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Re-reads the service status while a lifecycle transition runs: requestRefresh starts one polling
 * task (a second request while it runs joins it) that calls refresh every policy interval until the
 * transition is no longer IN_PROGRESS or the attempts run out. task is the running poll, cancelled
 * and cleared by the owner when the screen goes away.
 */
class StatusRefresher(
    val scope: CoroutineScope,
    val refresh: suspend () -> ModuleMutationState?,
    val policy: StatusRefreshPolicy,
) {
    @JvmField
    var task: Job? = null

    fun requestRefresh() {
        // A running poll absorbs the request, while a finished or cancelled job lets a new poll
        // start.
        if (task?.isActive == true) {
            return
        }
        task =
            scope.launch {
                var attempts = 0
                // A maxAttempts of 0 or less launches a task that reads nothing.
                while (attempts < policy.maxAttempts) {
                    // The delay comes before each read, so the first read happens one interval
                    // after the request.
                    delay(policy.intervalMs)
                    attempts++
                    if (refresh() != ModuleMutationState.IN_PROGRESS) {
                        // Any result other than IN_PROGRESS ends the poll, null included.
                        break
                    }
                }
            }
    }
}
