package unnamed;

/**
 * Shares the default dispatcher; its static block only reads the scheduler's core pool size.
 */
public abstract class CoroutineDispatchers {
    public static final DefaultDispatcher defaultDispatcher = DefaultDispatcher.INSTANCE;

    static {
        int value = SchedulerConfig.corePoolSize;
    }
}
