package unnamed

/**
 * An open preset editor: the preset, the text it was opened with (what a save expects to still be
 * stored) and the draft being edited.
 */
data class EditorSession(
    @JvmField val name: String,
    @JvmField val originalText: String,
    @JvmField val draft: String,
) {
    /**
     * Both sides are normalized first, so differences that normalizePresetText removes do not
     * count as changes.
     */
    val hasChanges: Boolean get() = normalizePresetText(draft) != normalizePresetText(originalText)
}
