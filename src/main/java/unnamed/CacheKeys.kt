package unnamed

/** The preset name check under the name the preset file step uses. */
typealias CacheKeys = PresetNames
