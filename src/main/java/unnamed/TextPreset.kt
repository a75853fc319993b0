package unnamed

/** A regular preset file and its text as read. */
data class TextPreset(@JvmField val text: String) : StoredPreset()
