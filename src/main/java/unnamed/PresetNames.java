package unnamed;

/**
 * The rule for a preset file name that may be used in a root command: 1 to maxLength characters
 * (255 when null) of letters, digits, '.', '_' and '-', not starting with '.' or '-'. Callers add
 * their own ".txt" and leading-underscore checks.
 */
public final class PresetNames {
    public static final int DEFAULT_MAX_LENGTH = 255;

    private PresetNames() {
    }

    public static boolean isValid(String name, Integer maxLength) {
        // A null maxLength means 255.
        int max = maxLength != null ? maxLength : DEFAULT_MAX_LENGTH;
        if (name == null || name.isEmpty() || name.length() > max) {
            return false;
        }
        char first = name.charAt(0);
        // Refusing a leading '.' keeps out "." and ".."; a leading '-' would read as an option to
        // commands such as rm.
        if (first == '.' || first == '-') {
            return false;
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            // ASCII only: "a-b.txt" passes, while "a b.txt" and names with non-ASCII letters fail.
            boolean ok = (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || c == '.' || c == '_' || c == '-';
            if (!ok) {
                return false;
            }
        }
        return true;
    }

    /** The same check under the name the preset file steps use. */
    public static boolean isSafe(String name, Integer maxLength) {
        return isValid(name, maxLength);
    }
}
