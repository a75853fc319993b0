package unnamed

/** No file exists under the preset name. */
object MissingPreset : StoredPreset()
