package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * The tokens of a lifecycle error report (domain, stage, code): upper-case letters, digits and
 * underscores, at most 64 of them.
 */
public final class LifecycleCodes {
    /** The characters a token may hold. */
    public static final Set<Character> KNOWN;

    static {
        Set<Character> known = new HashSet<>();
        for (char c = 'A'; c <= 'Z'; c++) {
            known.add(c);
        }
        for (char c = '0'; c <= '9'; c++) {
            known.add(c);
        }
        known.add('_');
        KNOWN = known;
    }

    private LifecycleCodes() {
    }

    public static boolean isValid(String token) {
        // The length must be 1 to 64, and 64 itself passes. For example, "NET_TIMEOUT_2" is valid,
        // while "net" (lower case) and "A-B" (hyphen) are not.
        if (token.isEmpty() || token.length() > 64) {
            return false;
        }
        for (int i = 0; i < token.length(); i++) {
            if (!KNOWN.contains(token.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
