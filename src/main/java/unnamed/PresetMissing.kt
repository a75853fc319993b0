package unnamed

/** No file stands under the preset name. */
object PresetMissing : PresetStatus()
