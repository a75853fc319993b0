package unnamed;

/**
 * Outcome of importing a hostlist file; its name is kept under "hostlists_import_result". The
 * first three mean stored data may have changed, so the lists are reloaded.
 */
public enum ImportResult {
    /**
     * The name is what gets stored, so renaming a constant stops saved results from matching.
     */
    IMPORTED,
    UPDATED,
    ROLLBACK_FAILED,
    BLOCKED,
    WRITE_FAILED,
    READ_FAILED,
    INVALID_NAME,
    TOO_LARGE,
    INVALID_ENCODING,
    INVALID_CONTENT
}
