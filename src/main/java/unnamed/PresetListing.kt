package unnamed

/** The preset files of the module (candidates and previews left out) and the current one. */
data class PresetListing(@JvmField val names: List<String>, @JvmField val current: String?)
