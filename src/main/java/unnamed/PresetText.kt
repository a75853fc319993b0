@file:JvmName("PresetText")

package unnamed

/** The safe-name rule of PresetNames, as PresetStore calls it. */
fun isSafePresetName(name: String, maxLength: Int?): Boolean = PresetNames.isValid(name, maxLength)

/**
 * The form in which preset texts are compared and written: no byte-order mark, LF line ends, no
 * trailing spaces on a line and no trailing empty lines (the writer adds one final newline).
 */
fun normalizePresetText(text: String): String =
    text.removePrefix("\uFEFF")
        .replace("\r\n", "\n")
        .replace('\r', '\n')
        .lines()
        .joinToString("\n") { it.trimEnd() }
        .trimEnd('\n')
