package unnamed;

/**
 * What failed, for the error dialog; its name is persisted (control_error_kind). GENERAL leaves
 * the last result alone, the three service kinds record SERVICE_FAILED, UPDATE records
 * UPDATE_FAILED (ControlViewModel.showErrorDialog maps them by ordinal).
 */
public enum ErrorKind {
    /**
     * Names are persisted and ordinals are mapped, so renaming or reordering changes stored and
     * mapped results.
     */
    GENERAL,
    SERVICE_START,
    SERVICE_STOP,
    SERVICE_RESTART,
    UPDATE
}
