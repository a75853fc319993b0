package unnamed

/**
 * What the hostlist content editor shows: its load state, the error of the last operation, whether
 * the text is open for editing, whether it was read at least once, and the text.
 */
data class HostlistContentEditorState(
    @JvmField val loadState: EditorLoadState = EditorLoadState.LOADING,
    @JvmField val error: EditorStatus? = null,
    @JvmField val isEditing: Boolean = false,
    @JvmField val hasLoaded: Boolean = false,
    @JvmField val content: String = "",
)
