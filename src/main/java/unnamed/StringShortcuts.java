package unnamed;

/**
 * Small helpers of the shrunk files: i reads a string resource inside its own replace group (the
 * key tells the branches of a choice apart), j joins a message and a number, d one step of a
 * data class's hash, m three strings joined.
 */
public final class StringShortcuts {
    private StringShortcuts() {
    }

    public static String i(Composer composer, int key, int resId, Composer sameComposer, boolean unused) {
        // The group keeps each branch's slots apart, so switching branches replaces the read
        // instead of reusing it.
        composer.startReplaceGroup(key);
        String text = StringResources.getString(resId, sameComposer);
        composer.endReplaceGroup();
        return text;
    }

    public static String j(String message, int value) {
        return message + value;
    }

    /** One step of a data class's hash: (hash + value's hash) * multiplier. */
    public static int d(int hash, int multiplier, String value) {
        // Example: hash 1, multiplier 31, value "a" (hash 97) gives (1 + 97) * 31 = 3038; overflow
        // wraps silently.
        return (hash + value.hashCode()) * multiplier;
    }

    /** The three strings joined. */
    public static String m(String first, String second, String third) {
        return first + second + third;
    }
}
