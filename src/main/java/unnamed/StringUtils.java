package unnamed;

import java.util.List;
import kotlin.text.StringsKt;

/**
 * The string operations of the app and its framework (trimming, splitting, prefixes, cutting),
 * done by kotlin's text functions.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** The text without leading and trailing white space. */
    public static CharSequence trim(CharSequence text) {
        // Uses Char.isWhitespace, so Unicode spaces are trimmed too, not just characters up to ' '
        // as String.trim does.
        return StringsKt.trim(text);
    }

    /** The text without leading white space. */
    public static CharSequence trimStart(CharSequence text) {
        return StringsKt.trimStart(text);
    }

    /** The text without the given characters at either end. */
    public static String trimChars(String text, char... chars) {
        return StringsKt.trim(text, chars);
    }

    /** The text without the given characters at its end. */
    public static String trimEndOf(String text, char... chars) {
        return StringsKt.trimEnd(text, chars);
    }

    /** The text without the given characters at its start. */
    public static String trimStartOf(String text, char... chars) {
        return StringsKt.trimStart(text, chars);
    }

    public static boolean isBlank(CharSequence text) {
        // Also true for an empty text.
        return StringsKt.isBlank(text);
    }

    /** A split limit must not be negative (0 means no limit). */
    public static void requireNonNegativeLimit(int limit) {
        if (limit < 0) {
            throw new IllegalArgumentException("Limit must be non-negative, but was " + limit);
        }
    }

    /**
     * The parts of the text between the delimiters. The last two arguments are the limit and the
     * mask of defaulted arguments as compiled calls pass them: bit 1 leaves case-sensitive matching,
     * bit 2 leaves no limit.
     */
    public static List<String> split(CharSequence text, char[] delimiters, int limit, int defaults) {
        // Runs before the default is applied, so a negative limit throws even when bit 4 is set.
        requireNonNegativeLimit(limit);
        // Matching is always case-sensitive; a set bit 4 replaces the limit by 0, meaning no
        // limit.
        return StringsKt.split(text, delimiters, false, (defaults & 4) != 0 ? 0 : limit);
    }

    public static String removePrefix(String text, String prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    /** The text after the first delimiter, or the whole text when there is none. */
    public static String substringAfter(String text, String delimiter) {
        // The third argument is the result when the delimiter is missing; passing text gives the
        // whole string. An empty delimiter matches at 0.
        return StringsKt.substringAfter(text, delimiter, text);
    }

    public static String substringAfter(String text, char delimiter) {
        // Same rule: a missing delimiter gives the whole text.
        return StringsKt.substringAfter(text, delimiter, text);
    }

    /** The text before the first delimiter, or the whole text when there is none. */
    public static String substringBefore(String text, char delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    public static String substringBefore(String text, String delimiter) {
        // Same rule: a missing delimiter gives the whole text.
        return StringsKt.substringBefore(text, delimiter, text);
    }

    /** The first count characters of the text (all of it when shorter). */
    public static String take(String text, int count) {
        // A negative count throws IllegalArgumentException.
        return StringsKt.take(text, count);
    }

    /** The text cut to at most maxLength characters. */
    public static String truncate(String text, int maxLength) {
        // A negative maxLength throws, as take does.
        return take(text, maxLength);
    }

    /** The text with every occurrence of oldText replaced by newText. */
    public static String replace(String text, String oldText, String newText) {
        // Case-sensitive. An empty oldText matches around every character: replace("ab", "", "-")
        // gives "-a-b-".
        return StringsKt.replace(text, oldText, newText, false);
    }

    public static String replaceAll(String text, String oldText, String newText) {
        // Literal text, not a regular expression as String.replaceAll takes.
        return replace(text, oldText, newText);
    }

    public static boolean startsWith(String text, String prefix) {
        // Case-sensitive.
        return StringsKt.startsWith(text, prefix, false);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    /** The text repeated count times. */
    public static String repeat(CharSequence text, int count) {
        // A negative count throws; 0 gives an empty string.
        return StringsKt.repeat(text, count);
    }
    /**
     * Where the character first occurs from startIndex on, or -1. The last argument is the mask of
     * defaulted arguments that compiled calls pass (bit 1: from the start, bit 2: case-sensitive).
     */
    public static int indexOf(CharSequence text, char ch, int startIndex, int defaults) {
        // A set bit 2 makes the search start at 0 whatever startIndex holds; matching is always
        // case-sensitive.
        return StringsKt.indexOf(text, ch, (defaults & 2) != 0 ? 0 : startIndex, false);
    }

    /** The parts of the text between any of the delimiter strings. */
    public static List<String> split(CharSequence text, String[] delimiters) {
        // Where several delimiters match at one position, the earliest in the array wins. No limit
        // is applied.
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** The lines of the text, split at \r\n, \n or \r. */
    public static List<String> lines(CharSequence text) {
        // A trailing line break gives an empty last line: "a\n" gives ["a", ""].
        return StringsKt.lines(text);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** The decimal int the text spells, or null when it is not one. */
    public static Integer toIntOrNull(String text) {
        // Accepts one leading '+' or '-'; an empty text or a value outside the int range gives
        // null.
        return StringsKt.toIntOrNull(text);
    }
}
