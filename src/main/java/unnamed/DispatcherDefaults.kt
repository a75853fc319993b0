package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher that work taken off the main thread runs on by default: kotlinx's Dispatchers.Default. */
object DispatcherDefaults {
    /**
     * Dispatchers.Default is sized to the CPU cores, so long blocking calls tie up its threads.
     */
    val background: CoroutineDispatcher = Dispatchers.Default
}
