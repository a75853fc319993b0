package unnamed

/**
 * What the raw hosts editor shows: the draft text, the operation running (null when idle), whether
 * the file was read so the draft may be edited, whether the draft differs from the file, whether
 * the last operation succeeded (null before any), and a one-shot message. Java readers also see
 * the draft as text, the operation as operation and the dirty flag as hasUnsavedChanges.
 */
data class HostsEditorUiState(
    @JvmField val draftText: String = "",
    @JvmField val operationStatus: HostsOperation? = null,
    @JvmField val isEditorReady: Boolean = false,
    @JvmField val isDraftDirty: Boolean = false,
    @JvmField val lastResult: Boolean? = null,
    @JvmField val message: ErrorMessage? = null,
) {
    /**
     * Set from the primary values on every construction, copy included, so the mirrors always
     * match them.
     */
    @JvmField val text: String = draftText
    @JvmField val operation: HostsOperation? = operationStatus
    /**
     * Read by the back-press action (kind 21) to decide whether the discard dialog opens.
     */
    @JvmField val hasUnsavedChanges: Boolean = isDraftDirty

    /**
     * The screen's form: each set bit of defaultsMask (1 text, 2 hasUnsavedChanges, 4 operation,
     * 8 lastResult) takes the default instead of the given value; the rest always default.
     */
    constructor(text: String?, hasUnsavedChanges: Boolean, operation: HostsOperation?, lastResult: Boolean?, defaultsMask: Int) : this(
        draftText = if (defaultsMask and 1 != 0 || text == null) "" else text,
        operationStatus = if (defaultsMask and 4 != 0) null else operation,
        isDraftDirty = defaultsMask and 2 == 0 && hasUnsavedChanges,
        lastResult = if (defaultsMask and 8 != 0) null else lastResult,
    )

    /** The draft may be changed: the file was read and no operation runs. */
    fun isEditable(): Boolean = isEditorReady && operationStatus == null
}
