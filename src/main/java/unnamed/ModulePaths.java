package unnamed;

/**
 * Where the zapret2 module keeps its files on the device: the one place that names the module tree
 * and state paths which the rest of the app's code does not spell out itself.
 */
public final class ModulePaths {
    /** The module as the root manager installs it. */
    public static final String MODULE_DIR = "/data/adb/modules/zapret2";
    /** The module's own data: hosts.ini, lists/, presets/, scripts/, runtime.conf. */
    public static final String DATA_DIR = MODULE_DIR + "/zapret2";
    /** Runtime state written by the service (pid, command line, rules). */
    public static final String STATE_DIR = "/data/adb/zapret2-state";
    /** The lifecycle scripts, each run as {@code sh "<script>"}. */
    public static final String START_SCRIPT = DATA_DIR + "/scripts/start.sh";
    /**
     * All four scripts sit under DATA_DIR, so they move with the module tree.
     */
    public static final String STOP_SCRIPT = DATA_DIR + "/scripts/stop.sh";
    public static final String RESTART_SCRIPT = DATA_DIR + "/scripts/restart.sh";
    public static final String STATUS_SCRIPT = DATA_DIR + "/scripts/status.sh";
    /** Marker files of a pending module removal or update (root manager conventions). */
    public static final String REMOVE_MARKER = MODULE_DIR + "/remove";
    /**
     * The install script checks this marker and STAGED_UPDATE_DIR to tell whether a reboot is
     * pending.
     */
    public static final String UPDATE_MARKER = MODULE_DIR + "/update";
    /**
     * This path lies outside MODULE_DIR: it sits under modules_update, the staging tree.
     */
    public static final String STAGED_UPDATE_DIR = "/data/adb/modules_update/zapret2";

    private ModulePaths() {
    }
}
