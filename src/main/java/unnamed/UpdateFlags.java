package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * App-wide flags of an app update: active while an update run (download, checks, install) goes
 * on, so that a second one can't start; locked while a service restart holds the module, during
 * which no update may start (the same flag as ServiceManager.restartInProgress).
 */
public final class UpdateFlags {
    /**
     * Starts false, so no run is active when the process starts.
     */
    public static final AtomicBoolean active = new AtomicBoolean(false);
    /**
     * The same object, not a copy: setting either name sets both.
     */
    public static final AtomicBoolean locked = ServiceManager.restartInProgress;

    private UpdateFlags() {
    }
}
