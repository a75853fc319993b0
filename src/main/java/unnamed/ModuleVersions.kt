package unnamed

/**
 * The module's version strings as numbers: "v2.1.6" (or "2.1.6") is major * 1000000 +
 * minor * 1000 + patch, so 2.10.6 is 2010006; a plain number is taken as the code itself. A
 * version may carry a release suffix after '-' ("2.1.6-rc1"): the caller cuts it off and parses
 * the rest only when suffixPattern matches the suffix.
 */
object ModuleVersions {
    val suffixPattern = Regex("[0-9]+|(?:alpha|beta|rc)[0-9]*")

    fun parseCode(version: String): Long? {
        val text = version.trim().removePrefix("v")
        if (text.isEmpty()) return null
        // A bare number such as 2010006 is used as the code as it stands, without the 3-digit
        // limit per part.
        if (NumericStrings.isDigits(text)) return text.toLongOrNull()
        val parts = text.split('.')
        // At most three parts of at most 3 digits each are allowed. Missing parts count as 0, so
        // 2.1 becomes 2001000.
        if (parts.size > 3 || parts.any { !NumericStrings.isDigits(it) || it.length > 3 }) return null
        var code = 0L
        for (i in 0 until 3) {
            code = code * 1000L + (parts.getOrNull(i)?.toLong() ?: 0L)
        }
        return code
    }
}
