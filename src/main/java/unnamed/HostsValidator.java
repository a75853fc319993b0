package unnamed;

/**
 * Checks for the names and addresses written into the hosts file from hosts.ini: a DNS hostname
 * (letters, digits and hyphens in dot-separated labels) and a literal IPv4 or IPv6 address.
 */
public final class HostsValidator {
    private HostsValidator() {
    }

    /**
     * True for a hostname of at most 253 characters whose labels are 1 to 63 characters of
     * letters, digits and hyphens, not starting or ending with a hyphen, with at least two labels
     * and a top-level label that is not all digits. A trailing dot is not accepted.
     */
    public static boolean isValidHostname(String hostname) {
        // The 253-character cap is the DNS limit for a name without its trailing dot.
        if (hostname == null || hostname.isEmpty() || hostname.length() > 253) {
            return false;
        }
        // The limit -1 keeps empty strings, so "a..b", ".a" and "a." (a trailing dot) each give an
        // empty label and fail below.
        String[] labels = hostname.split("\\.", -1);
        // A single label such as "localhost" is refused.
        if (labels.length < 2) {
            return false;
        }
        for (String label : labels) {
            int length = label.length();
            if (length == 0 || length > 63 || label.charAt(0) == '-' || label.charAt(length - 1) == '-') {
                return false;
            }
            for (int i = 0; i < length; i++) {
                char c = label.charAt(i);
                boolean ok = (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == '-';
                if (!ok) {
                    return false;
                }
            }
        }
        String top = labels[labels.length - 1];
        for (int i = 0; i < top.length(); i++) {
            if (!Character.isDigit(top.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    /** True for a dotted-quad IPv4 address or an IPv6 address (without zone or brackets). */
    public static boolean isValidIp(String ip) {
        if (ip == null || ip.isEmpty()) {
            return false;
        }
        // Any colon sends the text to the IPv6 check, whose last group may itself hold a dotted
        // IPv4 tail.
        return ip.indexOf(':') >= 0 ? isValidIpv6(ip) : isValidIpv4(ip);
    }

    static boolean isValidIpv4(String ip) {
        // The limit -1 keeps trailing empties, so "1.2.3.4." gives five parts and fails.
        String[] parts = ip.split("\\.", -1);
        if (parts.length != 4) {
            return false;
        }
        for (String part : parts) {
            // Leading zeros such as "01" are refused, and at most three digits keep value at or
            // below 999, so it cannot overflow.
            if (part.isEmpty() || part.length() > 3 || (part.length() > 1 && part.charAt(0) == '0')) {
                return false;
            }
            int value = 0;
            for (int i = 0; i < part.length(); i++) {
                char c = part.charAt(i);
                if (c < '0' || c > '9') {
                    return false;
                }
                value = value * 10 + (c - '0');
            }
            if (value > 255) {
                return false;
            }
        }
        return true;
    }

    static boolean isValidIpv6(String ip) {
        if (ip.length() > 45) {
            return false;
        }
        int doubleColon = ip.indexOf("::");
        // Searching from doubleColon + 1 also catches ":::", whose second "::" overlaps the first.
        if (doubleColon >= 0 && ip.indexOf("::", doubleColon + 1) >= 0) {
            return false;
        }
        // Examples: "::1" splits into "", "", "1"; "1::2" into "1", "", "2".
        String[] groups = ip.split(":", -1);
        int count = 0;
        for (int i = 0; i < groups.length; i++) {
            String group = groups[i];
            if (group.isEmpty()) {
                // Empty groups are allowed only as part of the single "::".
                if (doubleColon < 0) {
                    return false;
                }
                continue;
            }
            // Only the last group may hold a dot; a dot anywhere else fails the hex check.
            if (i == groups.length - 1 && group.indexOf('.') >= 0) {
                // An embedded IPv4 tail counts as two groups.
                if (!isValidIpv4(group)) {
                    return false;
                }
                count += 2;
                continue;
            }
            if (group.length() > 4) {
                return false;
            }
            for (int j = 0; j < group.length(); j++) {
                if (Character.digit(group.charAt(j), 16) < 0) {
                    return false;
                }
            }
            count++;
        }
        if (doubleColon >= 0) {
            // A leading or trailing "::" splits into two empty groups; one middle "::" into one.
            if (ip.startsWith(":") && !ip.startsWith("::")) {
                return false;
            }
            if (ip.endsWith(":") && !ip.endsWith("::")) {
                return false;
            }
            // The "::" stands for at least one zero group, so fewer than eight written groups are
            // needed: "::1" counts 1.
            return count < 8;
        }
        // Without "::" exactly eight groups are needed, an IPv4 tail counting as two.
        return count == 8;
    }
}
