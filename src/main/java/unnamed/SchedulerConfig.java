package unnamed;

import kotlinx.coroutines.scheduling.TasksKt;

/**
 * The configuration of the shared background scheduler, as kotlinx's default scheduler reads it
 * (system properties kotlinx.coroutines.scheduler.*, or the processor count).
 */
public final class SchedulerConfig {
    /**
     * Copied from kotlinx when this class initialises; later changes to the properties are not
     * seen here.
     */
    public static final int corePoolSize = TasksKt.CORE_POOL_SIZE;
    public static final int maxPoolSize = TasksKt.MAX_POOL_SIZE;
    /**
     * In nanoseconds.
     */
    public static final long idleKeepAliveNanos = TasksKt.IDLE_WORKER_KEEP_ALIVE_NS;
    public static final String schedulerName = TasksKt.DEFAULT_SCHEDULER_NAME;

    private SchedulerConfig() {
    }
}
