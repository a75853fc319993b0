package unnamed;

/** Number parsing that answers null instead of throwing, as kotlin's String.toLongOrNull does. */
public final class NumberParsing {
    private NumberParsing() {
    }

    /** The decimal value of text (an optional sign, then digits), or null when it isn't one or overflows a long. */
    public static Long toLongOrNull(String text) {
        // Kotlin's rules apply: "+5" gives 5, and 2^63 overflows and gives null.
        return kotlin.text.StringsKt.toLongOrNull(text);
    }
}
