package unnamed

/** The text rules of hostlist files (and of imported text files in general). */
object HostlistText {
    /** LF line ends, trimmed lines, no trailing empty lines, one final newline (empty stays empty). */
    @JvmStatic
    fun normalize(text: String): String {
        // "\r\n" is replaced before a lone '\r', so "a\r\nb" gives two lines, not three.
        val lines = text.replace("\r\n", "\n").replace('\r', '\n').lines().map { it.trim() }.dropLastWhile { it.isEmpty() }
        return if (lines.isEmpty()) "" else lines.joinToString("\n") + "\n"
    }

    /** Each line is empty, a comment, or one host name (letters, digits, '-', '.', '*', '_'). */
    @JvmStatic
    fun isValid(text: String): Boolean =
        text.lines().all { line ->
            line.isEmpty() || line.startsWith("#") ||
                (line.length <= 253 && line.all { it.isLetterOrDigit() && it.code < 128 || it in "-._*" })
        }

    /** The bytes as strict UTF-8 text, or null when they are not. */
    @JvmStatic
    fun decodeUtf8(bytes: ByteArray): String? =
        try {
            // A new decoder reports malformed input instead of replacing it, hence the exception.
            Charsets.UTF_8.newDecoder().decode(java.nio.ByteBuffer.wrap(bytes)).toString()
        } catch (e: java.nio.charset.CharacterCodingException) {
            null
        }
}
