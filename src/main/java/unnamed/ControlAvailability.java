package unnamed;

/**
 * What the control screen says about the service: still checking, running, running degraded
 * (process or queue rules only partly up), stopped, the module not installed, a reboot required,
 * the module not ready, a lifecycle script busy, unavailable, or a root failure of one kind. The
 * first-commit Java files call it ServiceStatus (a name the service snapshot class holds).
 */
public enum ControlAvailability {
    CHECKING,
    RUNNING,
    DEGRADED,
    STOPPED,
    NOT_INSTALLED,
    REBOOT_REQUIRED,
    MODULE_NOT_READY,
    LIFECYCLE_BUSY,
    UNAVAILABLE,
    ROOT_DENIED,
    ROOT_MANAGER_UNAVAILABLE,
    ROOT_OPERATION_BUSY,
    ROOT_SHELL_FAILED,
    ROOT_TIMEOUT
}
