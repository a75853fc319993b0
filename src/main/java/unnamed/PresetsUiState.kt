package unnamed

/**
 * What the presets screen shows: the preset rows once loaded, the active preset, the operation in
 * progress with its message, an open editor, a pending import with its preview, and the last
 * result message.
 */
data class PresetsUiState(
    @JvmField val loaded: Boolean = false,
    @JvmField val presets: List<PresetEntry> = emptyList(),
    @JvmField val activePreset: String? = null,
    @JvmField val operation: PresetOperation? = null,
    @JvmField val progress: ErrorMessage? = null,
    @JvmField val editorSession: EditorSession? = null,
    @JvmField val pendingImport: PresetImport? = null,
    @JvmField val message: ErrorMessage? = null,
    @JvmField val loadFailed: Boolean = false,
)
