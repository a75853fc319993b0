package unnamed;

/**
 * Why ControlViewModel.handleFullRollback runs: the user confirmed it in the dialog, or a rollback
 * that was in progress when the process ended is resumed.
 */
public enum RestoredRollback {
    CONFIRMED,
    /**
     * Resumes an interrupted rollback rather than one newly confirmed.
     */
    RESTORED
}
