package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The dispatcher that file, shell and network work is moved onto: kotlinx's Dispatchers.IO. */
public final class IoDispatcher {
    /**
     * Read once at class load, so every caller shares the same dispatcher.
     */
    public static final CoroutineDispatcher INSTANCE = Dispatchers.getIO();

    private IoDispatcher() {
    }
}
