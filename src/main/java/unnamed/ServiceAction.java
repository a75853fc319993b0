package unnamed;

/**
 * The service lifecycle commands: each runs one of the module's scripts and expects the service
 * active (start, restart) or stopped (stop) afterwards.
 */
public enum ServiceAction {
    /**
     * expectActive is the state checked after the script runs; restart, like start, must leave the
     * service active.
     */
    START(ModulePaths.START_SCRIPT, true),
    STOP(ModulePaths.STOP_SCRIPT, false),
    RESTART(ModulePaths.RESTART_SCRIPT, true);

    public final String script;
    public final boolean expectActive;

    ServiceAction(String script, boolean expectActive) {
        this.script = script;
        this.expectActive = expectActive;
    }
}
