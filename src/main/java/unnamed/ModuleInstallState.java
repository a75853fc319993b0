package unnamed;

/**
 * The installed module as the control screen sees it: not yet known, missing, ready (enabled),
 * disabled, marked for removal at the next boot, partly installed, built for another ABI, or
 * unreadable. ControlViewModel.kt calls it ModuleState.
 */
public enum ModuleInstallState {
    /**
     * The gate reducer keeps showing the checking status while root is still unprobed and the
     * module is in this state.
     */
    UNKNOWN,
    MISSING,
    READY,
    DISABLED,
    REMOVAL_PENDING,
    PARTIAL,
    UNSUPPORTED_ABI,
    UNREADABLE
}
