package unnamed;

/**
 * Why ControlViewModel.handleModulePurge runs: the user confirmed it in the dialog, or a purge
 * that was in progress when the process ended is resumed.
 */
public enum RestoredPurge {
    CONFIRMED,
    /**
     * Resumes an interrupted purge rather than one newly confirmed.
     */
    RESTORED
}
