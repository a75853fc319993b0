/*
 * Static helpers for release handling: validating a selection of options, turning progress counts
 * into a percentage, comparing version strings, recognising HTTP redirect codes, vetting download
 * URLs and decoding build numbers. isNewerVersion relies on parseVersion, which splits a matched
 * version into a list of numeric parts and an optional suffix. The other helpers work
 * independently of each other.
 */
package unnamed;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public abstract class ReleaseVersions {
    public static final RegexPattern VERSION_PATTERN = new RegexPattern("");
    public static final RegexPattern BUILD_NUMBER_PATTERN = new RegexPattern("");
    public static final RegexPattern DEV_VERSION_PATTERN = new RegexPattern("^dev\\.[0-9]{14}\\.[0-9a-f]{8}$");

    /**
     * A selection is valid when it is non-empty and drawn entirely from available. In multi-select
     * mode it must also hold more than one item and equal the whole available set; otherwise it
     * must hold exactly one item.
     */
    public static final boolean isSelectionValid(SelectionState state) {
        Set selected = state.selected;
        Set available = state.available;
        return !selected.isEmpty() && available.containsAll(selected)
                && (state.multiSelect ? selected.size() > 1 && available.equals(selected) : selected.size() == 1);
    }

    /**
     * done must lie in 0 to 536870912 and total in 1 to 536870912, or the result is null. done at
     * or past total gives 100; otherwise the percentage rounds down, so done 1 of total 3 gives
     * 33.
     */
    public static final Integer progressPercent(long done, long total) {
        if (0L <= done && done < 536870913L && 1L <= total && total < 536870913L) {
            if (done >= total) {
                return 100;
            }
            return (int) (done * 100L / total);
        }
        return null;
    }

    /**
     * Returns false when the candidate cannot be parsed, and true when only the current version
     * fails to parse.
     */
    public static final boolean isNewerVersion(String candidate, String current) {
        Long zero = 0L;
        ParsedVersion parsed = parseVersion(candidate);
        if (parsed != null) {
            ArrayList numbers = parsed.numbers;
            ParsedVersion parsedCurrent = parseVersion(current);
            if (parsedCurrent != null) {
                ArrayList currentNumbers = parsedCurrent.numbers;
                // Numeric parts are compared left to right, with missing parts counted as zero, so
                // [1, 2] and [1, 2, 0] tie and the comparison falls through to the suffixes.
                int max = Math.max(numbers.size(), currentNumbers.size());
                for (int i = 0; i < max; i++) {
                    long part = ((Number) (i >= 0 && i < numbers.size() ? numbers.get(i) : zero)).longValue();
                    long currentPart = ((Number) (i >= 0 && i < currentNumbers.size() ? currentNumbers.get(i) : zero)).longValue();
                    if (part > currentPart) {
                        return true;
                    }
                    if (part < currentPart) {
                        return false;
                    }
                }
                String suffix = parsed.suffix;
                String currentSuffix = parsedCurrent.suffix;
                // A candidate without a suffix beats a current version with one, and a suffixed
                // candidate never beats an unsuffixed current; two equal unsuffixed versions are
                // not newer.
                if (suffix == null) {
                    return currentSuffix != null;
                }
                if (currentSuffix == null) {
                    return false;
                }
                List parts = StringUtils.split(suffix, new char[]{}, 0, 6);
                List currentParts = StringUtils.split(currentSuffix, new char[]{}, 0, 6);
                int maxParts = Math.max(parts.size(), currentParts.size());
                int i = 0;
                int comparison;
                // Suffix parts are compared in turn. A candidate that runs out first loses and one
                // that outlasts the current wins. Two numeric parts compare as numbers, a
                // non-numeric part beats a numeric one, and two non-numeric parts compare as
                // strings.
                while (true) {
                    if (i >= maxParts) {
                        comparison = 0;
                        break;
                    }
                    String part = (String) CollectionUtils.getOrNull(i, parts);
                    comparison = -1;
                    if (part == null) {
                        break;
                    }
                    String currentPart = (String) CollectionUtils.getOrNull(i, currentParts);
                    if (currentPart == null) {
                        comparison = 1;
                        break;
                    }
                    Long number = NumberParsing.toLongOrNull(part);
                    Long currentNumber = NumberParsing.toLongOrNull(currentPart);
                    if (number != null && currentNumber != null) {
                        // For example, parts rc, 2 against rc, 10: the equal strings give 0, then
                        // 2 against 10 gives a negative value, so the candidate is not newer.
                        comparison = PathUtils.compareValues(number, currentNumber);
                    } else if (number == null) {
                        if (currentNumber != null) {
                            comparison = 1;
                        } else {
                            comparison = part.compareTo(currentPart);
                        }
                    }
                    if (comparison != 0) {
                        break;
                    }
                    i++;
                }
                return comparison > 0;
            }
            return true;
        }
        return false;
    }

    /**
     * Returns true only for 301, 302, 303, 307 and 308.
     */
    public static final boolean isRedirectCode(int code) {
        if (code != 307 && code != 308) {
            switch (code) {
                case 301:
                case 302:
                case 303:
                    break;
                default:
                    return false;
            }
        }
        return true;
    }

    /**
     * Accepts only non-empty strings of at most 2048 characters with no ISO control characters.
     * The string must also parse as an https URL on the fixed host, under the fixed download path
     * prefix, with no user info, no fragment, and either no explicit port or port 443. Any
     * exception while parsing or inspecting the URL yields false, while a null string throws from
     * the null check.
     */
    public static final boolean isValidReleaseUrl(String str) {
        str.getClass();
        if (str.length() == 0 || str.length() > 2048) {
            return false;
        }
        int i = 0;
        while (i < str.length()) {
            if (!Character.isISOControl(str.charAt(i))) {
                i++;
            } else {
                return false;
            }
        }
        try {
            URL url = new URL(str);
            String host = url.getHost();
            host.getClass();
            // Lower-casing with Locale.ROOT keeps the host comparison independent of the device's
            // default locale.
            Locale locale = Locale.ROOT;
            locale.getClass();
            String lowerCase = host.toLowerCase(locale);
            lowerCase.getClass();
            if (!PathUtils.areEqual(url.getProtocol(), "https") || !lowerCase.equals("")) {
                return false;
            }
            String path = url.getPath();
            path.getClass();
            if (!path.startsWith("/example-owner/example-module/releases/download/") || url.getUserInfo() != null || url.getRef() != null) {
                return false;
            }
            // getPort returns -1 when the URL names no port, so both an absent port and an
            // explicit 443 pass.
            if (!CollectionUtils.setOfAll(new Integer[]{-1, 443}).contains(Integer.valueOf(url.getPort()))) {
                return false;
            }
            return true;
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * Returns null when the whole string does not match, when any numeric part does not parse as a
     * long, or when an all-digit suffix part overflows a long. An empty suffix group becomes a
     * null suffix.
     */
    public static final ParsedVersion parseVersion(String s) {
        String trimmed = StringUtils.removePrefix(s, "");
        RegexMatch match = VERSION_PATTERN.matchEntire(trimmed);
        if (match != null) {
            Iterable iterable = StringUtils.split((CharSequence) ((GroupValueList) match.getGroupValues()).get(1), new char[]{}, 0, 6);
            ArrayList list = new ArrayList<>(CollectionSizing.sizeOrDefault(iterable, 10));
            for (String part : (Iterable<String>) iterable) {
                Long number = NumberParsing.toLongOrNull(part);
                if (number != null) {
                    list.add(number);
                    continue;
                }
                return null;
            }
            CharSequence sequence = (CharSequence) ((GroupValueList) match.getGroupValues()).get(2);
            String suffix = (String) (sequence.length() == 0 ? null : sequence);
            if (suffix != null) {
                List suffixParts = StringUtils.split(suffix, new char[]{}, 0, 6);
                if (!suffixParts.isEmpty()) {
                    nextPart: for (String part : (List<String>) suffixParts) {
                        // A part with any non-digit character jumps straight to the next part
                        // without a long check.
                        for (int i = 0; i < part.length(); i++) {
                            if (!Character.isDigit(part.charAt(i))) {
                                continue nextPart;
                            }
                        }
                        // All-digit parts must fit into a long.
                        if (NumberParsing.toLongOrNull(part) == null) {
                            return null;
                        }
                    }
                }
            }
            return new ParsedVersion(list, suffix);
        }
        return null;
    }

    /**
     * Decodes three matched groups as high in 1 to 2100, middle in 0 to 99 and low in 0 to 9999;
     * an unparsable or out-of-range group gives null.
     */
    public static final Long parseBuildNumber(String s) {
        RegexMatch match = BUILD_NUMBER_PATTERN.matchEntire(s);
        if (match != null) {
            Long high = NumberParsing.toLongOrNull((String) ((GroupValueList) match.getGroupValues()).get(1));
            if (high != null) {
                long highValue = high.longValue();
                if (1L > highValue || highValue >= 2101L) {
                    high = null;
                }
                if (high != null) {
                    long highPart = high;
                    Long mid = NumberParsing.toLongOrNull((String) ((GroupValueList) match.getGroupValues()).get(2));
                    if (mid != null) {
                        long midValue = mid.longValue();
                        if (0L > midValue || midValue >= 100L) {
                            mid = null;
                        }
                        if (mid != null) {
                            long midPart = mid;
                            Long low = NumberParsing.toLongOrNull((String) ((GroupValueList) match.getGroupValues()).get(3));
                            if (low != null) {
                                long lowValue = low.longValue();
                                if (0L > lowValue || lowValue >= 10000L) {
                                    low = null;
                                }
                                if (low != null) {
                                    // The fields cannot overlap, because middle times 10000 stays
                                    // below 1000000 and low stays below 10000; for example 12, 3,
                                    // 45 gives 12030045.
                                    long combined = midPart * 10000L + highPart * 1000000L + low;
                                    Long result = combined;
                                    // High is at least 1, so the lower bound always holds; the
                                    // upper bound of 2100000000 admits high 2100 only when middle
                                    // and low are both zero.
                                    if (1L <= combined && combined < 2100000001L) {
                                        return result;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }
}
