package unnamed

/** A preset file's name and text. */
data class PresetFileText(@JvmField val name: String, @JvmField val text: String) : PresetFileResult()
