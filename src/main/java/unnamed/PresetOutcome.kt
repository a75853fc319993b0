package unnamed

/** The kinds of preset operation result; APPLIED, SAVED and SAVED_AND_APPLIED are the successes. */
enum class PresetOutcome {
    APPLIED,
    SAVED,
    SAVED_AND_APPLIED,
    /**
     * ROLLED_BACK and every outcome after it are not successes.
     */
    ROLLED_BACK,
    APPLY_ROLLED_BACK,
    INCONSISTENT,
    CONFLICT,
    BUSY,
    REJECTED,
    FAILED,
}
