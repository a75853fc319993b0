package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs a suspend task for the DNS and hosts changes. A guarded MUTATION goes through
 * PrivilegedExecutor (one change at a time, refused with AccessBlockedException while a module
 * update or removal is pending); anything else only moves to the IO dispatcher when onIo is set.
 */
object TaskRunner {
    suspend fun execute(kind: TaskKind, guarded: Boolean, onIo: Boolean, task: suspend () -> Any?): Any? {
        if (kind == TaskKind.MUTATION && guarded) {
            return suspendCoroutineUninterceptedOrReturn { continuation ->
                PrivilegedExecutor.execute(task as Function1<*, *>, continuation)
            }
        }
        return if (onIo) withContext(Dispatchers.IO) { task() } else task()
    }
}
