package unnamed

/** The preset file could not be read (missing, a symlink, or the root read failed). */
object PresetFileError : PresetFileResult()
