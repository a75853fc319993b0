package unnamed

/** A preset file picked for import: the name it will get, its text and the preview built from it. */
data class PresetImport(
    @JvmField val name: String,
    @JvmField val text: String,
    @JvmField val preview: PresetPreview?,
)
