/*
 * Registers the logger instance under key 3 and exposes it as DEFAULT.
 */
package unnamed;

public abstract class LoggerHolder {
    public static final SlotContent DEFAULT;

    static {
        LoggerImpl logger = LoggerImpl.INSTANCE;
        Registry.register(3, logger);
        DEFAULT = logger;
    }
}
