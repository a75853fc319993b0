package unnamed;

import kotlinx.coroutines.Delay;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatchersKt;

/**
 * Loads the main dispatcher once: kotlinx's Dispatchers.Main (the looper's dispatcher on Android),
 * or null when there is none or it can't schedule timed waits.
 */
public final class MainDispatcherFactory {
    /**
     * Built once when the class loads. It may be null, so callers must check it.
     */
    public static final MainDispatcherImpl main = load();

    private MainDispatcherFactory() {
    }

    private static MainDispatcherImpl load() {
        MainCoroutineDispatcher platformMain = Dispatchers.getMain();
        // The instanceof Delay test is required, because MainDispatcherImpl casts its target to
        // Delay for every timed wait.
        if (MainDispatchersKt.isMissing(platformMain) || !(platformMain instanceof Delay)) {
            return null;
        }
        return new MainDispatcherImpl(platformMain);
    }
}
