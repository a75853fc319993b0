package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The app-wide side of the service lifecycle: flags that say a lifecycle command (start, stop) or
 * a restart is running anywhere in the app, and the status read through the module's status script.
 */
object ServiceManager {
    @JvmField
    val operationInProgress = AtomicBoolean(false)

    @JvmField
    val restartInProgress = AtomicBoolean(false)

    /**
     * Runs a lifecycle command (ServiceAction.execute) under the app-wide lifecycle flag and gives
     * its CommandOutcome, or COROUTINE_SUSPENDED after which continuation is resumed with it. For
     * state machines written by hand; a command while another runs fails without running.
     */
    @JvmStatic
    fun perform(action: ServiceAction, continuation: Continuation<*>): Any? {
        val body: suspend () -> Any? = {
            if (!operationInProgress.compareAndSet(false, true)) {
                CommandOutcome(false, action, null, null, "another service command is running")
            } else {
                try {
                    action.execute()
                } finally {
                    // The flag is cleared after success, an exception or cancellation alike.
                    operationInProgress.set(false)
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        return body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }

    /** Reads the service status as root, off the main thread. */
    suspend fun fetchStatus(): ServiceStatus = withContext(Dispatchers.IO) { ServiceStatusProbe.readStatusNow() }
}
