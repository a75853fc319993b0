package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A pool of worker threads for background tasks (the container's task scheduler): core threads
 * stay, extra ones up to the maximum end after the keep-alive; threads are daemons named after the
 * scheduler. submit hands it a task; the flags say whether the task blocks (bit 1), which lets the
 * pool grow past its core size at once instead of queueing.
 */
public class TaskScheduler {
    /** Flag bit of a task that may block (IO), so it should not wait behind CPU work. */
    public static final int BLOCKING = 1;

    public final String name;
    private final ThreadPoolExecutor cpu;
    private final ThreadPoolExecutor blocking;

    public TaskScheduler() {
        // Defaults: at least two CPU threads, up to 64 blocking ones, and idle threads ending
        // after 60 seconds.
        this(Math.max(2, Runtime.getRuntime().availableProcessors()), 64, TimeUnit.SECONDS.toNanos(60L), "TaskScheduler");
    }

    TaskScheduler(int corePoolSize, int maxPoolSize, long idleKeepAliveNanos, String schedulerName) {
        // maxPoolSize bounds only the blocking pool; the CPU pool stays at corePoolSize.
        if (corePoolSize < 1 || maxPoolSize < corePoolSize) {
            throw new IllegalArgumentException("Bad pool sizes: core " + corePoolSize + ", max " + maxPoolSize);
        }
        this.name = schedulerName;
        this.cpu = new ThreadPoolExecutor(corePoolSize, corePoolSize, idleKeepAliveNanos, TimeUnit.NANOSECONDS,
                new LinkedBlockingQueue<>(), threads(schedulerName + "-worker"));
        // Lets idle CPU threads end too, so an unused scheduler holds no threads.
        this.cpu.allowCoreThreadTimeOut(true);
        this.blocking = new ThreadPoolExecutor(0, maxPoolSize, idleKeepAliveNanos, TimeUnit.NANOSECONDS,
                new LinkedBlockingQueue<>(), threads(schedulerName + "-io"));
    }

    /** Runs the task on one of the scheduler's threads. */
    public final void dispatch(Runnable task, int flags) {
        if ((flags & BLOCKING) != 0) {
            // A pool of core size 0 only starts a thread when its queue refuses, so blocking tasks
            // get a thread each (up to the maximum) through a direct hand-over.
            if (blocking.getPoolSize() < blocking.getMaximumPoolSize() && blocking.getActiveCount() >= blocking.getPoolSize()) {
                // Raising the core size by one makes execute start a thread for this task instead
                // of queueing it. Example: 3 busy threads, max 64, and the core becomes 4.
                blocking.setCorePoolSize(Math.min(blocking.getMaximumPoolSize(), blocking.getPoolSize() + 1));
            }
            blocking.execute(task);
        } else {
            cpu.execute(task);
        }
    }

    public static void submit(TaskScheduler scheduler, Runnable task, int flags) {
        scheduler.dispatch(task, flags);
    }

    /** Stops taking tasks; those queued still run. */
    public final void close() {
        // Does not wait for running or queued tasks to finish.
        cpu.shutdown();
        blocking.shutdown();
    }

    private static ThreadFactory threads(String prefix) {
        // Numbering is per factory, giving names like TaskScheduler-worker-1.
        AtomicInteger count = new AtomicInteger();
        return task -> {
            Thread thread = new Thread(task, prefix + "-" + count.incrementAndGet());
            // Daemon threads do not keep the process alive.
            thread.setDaemon(true);
            return thread;
        };
    }

    @Override
    public String toString() {
        return "TaskScheduler(" + name + ")";
    }
}
