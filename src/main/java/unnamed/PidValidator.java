package unnamed;

import java.util.regex.Pattern;

/**
 * Checks the recorded start time of the service process (clock ticks since boot, field 22 of
 * /proc/PID/stat): a decimal number without a leading zero that fits a long.
 */
public final class PidValidator {
    /**
     * One to 19 digits with a non-zero first digit, so "0" and "007" are refused.
     */
    private static final Pattern TICKS = Pattern.compile("[1-9][0-9]{0,18}");

    private PidValidator() {
    }

    public static boolean isValid(String pidStarttime) {
        // Null is refused rather than throwing.
        return pidStarttime != null && TICKS.matcher(pidStarttime).matches();
    }
}
