package unnamed;

/**
 * How a full rollback ended; its name is persisted (control_full_rollback_outcome). COMPLETED
 * means rolled back; COMPLETED_WITH_WARNINGS keeps the report's own rolled-back flag; FAILED and
 * BLOCKED (refused while another root operation ran) mean nothing was rolled back.
 */
public enum RollbackOutcome {
    COMPLETED,
    COMPLETED_WITH_WARNINGS,
    FAILED,
    /**
     * Names are persisted, so renaming a constant orphans stored values.
     */
    BLOCKED
}
