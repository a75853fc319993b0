package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs a suspend task that stores the DNS screen's settings. A guarded MUTATION is refused with
 * AccessBlockedException while a module update or removal is pending (it does not take
 * PrivilegedExecutor's lock, since the apply that calls it already runs under it); onIo moves the
 * task to the IO dispatcher.
 */
object TaskRunner {
    suspend fun execute(kind: TaskKind, guarded: Boolean, onIo: Boolean, task: suspend () -> Any?): Any? {
        // The gate check is inside the body, so with onIo it also runs on the IO dispatcher.
        val body: suspend () -> Any? = {
            if (kind == TaskKind.MUTATION && guarded) {
                // Throws before task() runs. Unguarded calls skip the check.
                PrivilegedExecutor.checkGate()
            }
            task()
        }
        return if (onIo) withContext(Dispatchers.IO) { body() } else body()
    }
}
