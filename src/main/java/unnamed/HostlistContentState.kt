package unnamed

/**
 * What the hostlist content screen shows: the list's entries page by page with the total count,
 * where the next page starts, and the editor (its text and whether it differs from the file), plus
 * the last one-shot event to show.
 */
data class HostlistContentState(
    @JvmField val selectedHostlist: String? = null,
    @JvmField val status: ContentStatus = ContentStatus.LOADING,
    @JvmField val error: ContentError? = null,
    @JvmField val totalCount: Int = 0,
    @JvmField val entries: List<String> = emptyList(),
    @JvmField val nextPage: Int? = null,
    @JvmField val isEditing: Boolean = false,
    @JvmField val editorContent: String = "",
    @JvmField val hasChanges: Boolean = false,
    @JvmField val isSaving: Boolean = false,
    @JvmField val event: EditorStatus? = null,
) {
    /** Whether a further page of entries can be loaded. */
    fun hasMore(): Boolean = nextPage != null
}
