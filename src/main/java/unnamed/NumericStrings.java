package unnamed;

/**
 * Checks on numbers read as text from root shell output.
 */
public final class NumericStrings {
    private NumericStrings() {
    }

    /** True for a non-empty run of ASCII digits only. */
    public static boolean isDigits(String text) {
        // Null and empty both give false.
        if (text == null || text.isEmpty()) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Only '0' to '9' count, so "-1", " 1" and non-ASCII digits fail. The length isn't
            // limited.
            if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }
}
