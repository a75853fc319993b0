package unnamed

/** The preset is a regular file. */
object PresetExists : PresetStatus()
