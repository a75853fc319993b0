package unnamed

/** The preset that the module's runtime.conf names as current (its file name under presets/). */
data class PresetHandle(@JvmField val name: String)
