package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Set while the module or app update is being installed, so other operations (service commands,
 * update checks, rollback, purge) wait for it.
 */
public final class InstallFlags {
    /**
     * One flag for the whole process, not tied to any installer instance.
     */
    public static final AtomicBoolean active = new AtomicBoolean(false);

    private InstallFlags() {
    }
}
