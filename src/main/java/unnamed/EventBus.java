package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs the activity's submitted tasks on the main thread in order; after close (the activity's
 * destruction) tasks are dropped.
 */
public final class EventBus {
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Volatile, so a close on one thread is seen by submitters on other threads.
     */
    private volatile boolean closed;

    public final boolean submit(Runnable task) {
        if (closed) {
            return false;
        }
        // On the main thread the task runs at once, ahead of any tasks still waiting in the queue.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
            return true;
        }
        // False when the post is refused, for example when the main looper is quitting.
        return handler.post(new Guarded(task));
    }

    public final void close() {
        closed = true;
        // Drops queued tasks. A post that races this close is still stopped by the check in
        // Guarded.
        handler.removeCallbacksAndMessages(null);
    }

    /** Checks again on the main thread, since close may come between post and run. */
    private final class Guarded implements Runnable {
        private final Runnable task;

        Guarded(Runnable task) {
            this.task = task;
        }

        @Override
        public void run() {
            if (!closed) {
                task.run();
            }
        }
    }
}
