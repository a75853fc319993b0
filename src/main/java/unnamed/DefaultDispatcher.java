/*
 * Exposes one dispatcher instance backed by a single TaskScheduler, built once from the
 * SchedulerConfig pool sizes, keep-alive and name. Every dispatched runnable goes to that
 * scheduler with the same fixed argument, whatever the context, and the dispatcher refuses to be
 * closed.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class DefaultDispatcher extends SchedulerDispatcher {
    public static final DefaultDispatcher INSTANCE;
    public TaskScheduler scheduler;

    static {
        DefaultDispatcher defaultDispatcher = new DefaultDispatcher();
        int corePoolSize = SchedulerConfig.corePoolSize;
        int maxPoolSize = SchedulerConfig.maxPoolSize;
        long idleKeepAliveNanos = SchedulerConfig.idleKeepAliveNanos;
        String schedulerName = SchedulerConfig.schedulerName;
        // The scheduler is set before INSTANCE is assigned, so INSTANCE never exposes a null
        // scheduler.
        defaultDispatcher.scheduler = new TaskScheduler(corePoolSize, maxPoolSize, idleKeepAliveNanos, schedulerName);
        INSTANCE = defaultDispatcher;
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable runnable) {
        TaskScheduler.submit(this.scheduler, runnable, 6);
    }

    @Override
    public final void close() {
        // Always throws, so the shared scheduler can never be shut down through this dispatcher.
        throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
    }

    public final String toString() {
        return "Dispatchers.Default";
    }
}
