package unnamed

import java.util.concurrent.atomic.AtomicBoolean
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

    /** Reads the service status as root, off the main thread. */
    suspend fun fetchStatus(): ServiceStatus = withContext(Dispatchers.IO) { ServiceStatusProbe.readStatusNow() }
}
