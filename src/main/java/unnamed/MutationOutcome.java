package unnamed;

/**
 * How a change to the config's strategy profiles ended. The first six are the outcomes after which
 * the profiles are read again (ProfilesViewModel.SUCCESS_STATES).
 */
public enum MutationOutcome {
    /**
     * Order matters: the first six, SAVED through ROLLBACK_FAILED, are the outcomes after which
     * the profiles are read again.
     */
    SAVED,
    SAVED_AND_APPLIED,
    APPLIED,
    SOURCE_CHANGED,
    IO_FAILED,
    ROLLBACK_FAILED,
    SAVED_STOPPED,
    RESTART_FAILED,
    WRITE_FAILED,
    BLOCKED,
    REJECTED
}
