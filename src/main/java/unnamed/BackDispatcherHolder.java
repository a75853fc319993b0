/*
 * Picks one back dispatcher per process when the class loads: DefaultBackDispatcher when the SDK
 * level is unknown or at least 34, otherwise PredictiveBackDispatcher.
 */
package unnamed;

public abstract class BackDispatcherHolder {
    public static final ZeroStateHolder noOpCallback = new ZeroStateHolder();
    public static final BackDispatcher backDispatcher;

    static {
        Integer num = VersionInfo.sdkInt;
        backDispatcher = (num == null || num.intValue() >= 34) ? new DefaultBackDispatcher() : new PredictiveBackDispatcher();
    }

    public BackDispatcherHolder() {
    }

    public BackDispatcherHolder(int i) {
    }
}
