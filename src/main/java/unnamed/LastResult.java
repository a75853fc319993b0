package unnamed;

/** The last finished control operation that the screen reports; its name is persisted (control_last_result). */
public enum LastResult {
    /**
     * The stored value is the constant's name, so renaming a constant strands values saved under
     * the old name.
     */
    SERVICE_FAILED,
    UPDATE_FAILED,
    ROLLBACK_COMPLETED,
    ROLLBACK_FAILED,
    PURGE_COMPLETED,
    PURGE_FAILED
}
