package unnamed;

/**
 * A module update staged for the next boot: none, ready, partly written, built for another ABI,
 * or unreadable. ControlViewModel.kt calls it StagedModuleState.
 */
public enum PendingModuleState {
    NONE,
    READY,
    PARTIAL,
    UNSUPPORTED_ABI,
    UNREADABLE
}
