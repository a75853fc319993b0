package unnamed

/** A preset file as read: PresetFileText, or PresetFileError when it could not be read. */
sealed class PresetFileResult
