/*
 * Checks that it runs on the main thread, caching the main looper's thread in
 * ThreadUtils.mainThread on first use. On the main thread a non-empty observer set leads to one
 * ErrorReporter.reportError call after a null check on the first element; off the main thread it
 * calls ErrorReporter.fail.
 */
package unnamed;

import android.os.Looper;

import java.util.HashSet;
import java.util.Iterator;

public final class MainThreadGuard {
    public final HashSet observers = new HashSet();

    public final void notifyObservers() {
        if (ThreadUtils.mainThread == null) {
            ThreadUtils.mainThread = Looper.getMainLooper().getThread();
        }

        Thread currMainThread = ThreadUtils.mainThread;
        Thread currentThread = Thread.currentThread();

        if (currentThread == currMainThread) {
            HashSet listeners = this.observers;
            Iterator iterator = listeners.iterator();
            if (!iterator.hasNext()) {
                return;
            }
            iterator.next().getClass();
            ErrorReporter.reportError();
            return;
        }
        ErrorReporter.fail(
                "Must be called on the Main thread.");
    }
}
