/*
 * Parses the key=value lines of an apply report into an ApplyResult, and checks port-range lists
 * and numbers that follow a prefix. parseApplyResult returns null on any failure. To succeed, the
 * last line must be the completion marker and every line must split at an '=' after a non-empty
 * key. The key set must equal applyKeys with each key occurring once, and the schema must be "1".
 * ApplyStateReader.read must yield a state, both flags must read exactly "0" or "1", and the
 * previous preset must be empty or an acceptable ".txt" name. applyKeys is built once in the
 * static block by passing the report's own keys and ApplyStateReader.keys to
 * ApplyStateReader.withKeys.
 */
package unnamed;

import kotlin.Pair;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class ApplyParserKt {
    public static final LinkedHashSet applyKeys;
    /**
     * Matches one to nine digits with no leading zero, so any match lies between 1 and 999999999
     * and fits in an int.
     */
    public static final RegexPattern numberPattern = new RegexPattern("[1-9][0-9]{0,8}");

    public static ApplyResult parseApplyResult(ArrayList list) {
        // The completion marker must be the last line, so an empty list or one cut off before the
        // marker gives null.
        if (PathUtils.areEqual(CollectionUtils.lastOrNull(list), "Z2_APPLY_COMPLETE=1")) {
            ArrayList pairs = new ArrayList<>(CollectionSizing.sizeOrDefault(list, 10));
            int size = list.size();
            int index = 0;
            while (index < size) {
                Object item = list.get(index);
                index++;
                String line = (String) item;
                // A missing '=' or an empty key is refused. Only the first '=' splits, so "A=b=c"
                // yields key "A" and value "b=c", while "=x" gives 0 and returns null.
                int separator = StringUtils.indexOf(line, '=', 0, 6);
                if (separator <= 0) {
                    return null;
                }
                String key = line.substring(0, separator);
                separator++;
                String value = line.substring(separator);
                pairs.add(new Pair(key, value));
            }
            // The key set is compared with applyKeys before the counts are checked, so a missing
            // or extra key fails here and duplicates are caught below.
            Map counts = MapUtils.eachCountOfFirst(pairs);
            Set keySet = counts.keySet();
            LinkedHashSet required = ApplyParserKt.applyKeys;
            if (PathUtils.areEqual(keySet, required)) {
                // Every required key must occur exactly once
                checkCounts: {
                    if (required == null || !required.isEmpty()) {
                        // Running out of keys breaks past the return. Any count other than 1 ends
                        // the do-while and returns null, e.g. a key listed twice has count 2.
                        Iterator iterator = required.iterator();
                        Integer count;
                        do {
                            if (!iterator.hasNext()) {
                                break checkCounts;
                            }
                            count = (Integer) counts.get((String) iterator.next());
                        } while (count != null && count.intValue() == 1);
                        return null;
                    }
                }
                // Duplicates are already excluded, so each key maps to its single value.
                Map values = MapUtils.toMap(pairs);
                if (!PathUtils.areEqual(values.get("Z2_APPLY_SCHEMA"), "1")) {
                    return null;
                }
                Set extraKeys = ApplyStateReader.keys;
                // The whole map is handed over; a null state rejects the report.
                ApplyState state = ApplyStateReader.read(values);
                if (state == null) {
                    return null;
                }
                String committedText = (String) MapUtils.getOrThrow("Z2_APPLY_CONFIG_COMMITTED", values);
                Boolean committed;
                // Only the exact texts "0" and "1" are accepted; anything else leaves committed
                // null and the method returns null.
                if (PathUtils.areEqual(committedText, "0")) {
                    committed = Boolean.FALSE;
                } else if (PathUtils.areEqual(committedText, "1")) {
                    committed = Boolean.TRUE;
                } else {
                    committed = null;
                }
                if (committed != null) {
                    boolean configCommitted = committed;
                    String runningText = (String) MapUtils.getOrThrow("Z2_APPLY_SERVICE_WAS_RUNNING", values);
                    Boolean running;
                    if (PathUtils.areEqual(runningText, "0")) {
                        running = Boolean.FALSE;
                    } else if (PathUtils.areEqual(runningText, "1")) {
                        running = Boolean.TRUE;
                    } else {
                        running = null;
                    }
                    if (running != null) {
                        boolean serviceWasRunning = running;
                        String previousPreset = (String) MapUtils.getOrThrow("Z2_APPLY_PREVIOUS_PRESET", values);
                        // An empty previous preset is allowed. Otherwise it must pass
                        // PresetNames.isValid, end in ".txt" case-sensitively, and not start with
                        // "_", so "a.TXT" and "_a.txt" are refused.
                        if (previousPreset.length() > 0 && (!PresetNames.isValid(previousPreset, null) || !StringUtils.endsWith(previousPreset, ".txt", false) || previousPreset.startsWith("_"))) {
                            return null;
                        }
                        // Outcome, issue and preset are passed through as raw strings with no
                        // checks of their own.
                        return new ApplyResult((String) MapUtils.getOrThrow("Z2_APPLY_OUTCOME", values), (String) MapUtils.getOrThrow("Z2_APPLY_ISSUE", values),
                                (String) MapUtils.getOrThrow("Z2_APPLY_PRESET", values), configCommitted, serviceWasRunning, state);
                    }
                    return null;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * An empty string counts as valid. Otherwise each comma-separated entry is "port" or
     * "low:high", with both ports in 1..65535 and low <= high. For example, "80,1000:2000" is
     * true, while "0", "2000:1000" and "1:2:3" are false.
     */
    public static boolean isValidPortRanges(String ranges) {
        if (ranges.length() != 0) {
            List parts = StringUtils.split(ranges, new char[]{','}, 0, 6);
            if (!parts.isEmpty()) {
                Iterator iterator = parts.iterator();
                while (iterator.hasNext()) {
                    List bounds = StringUtils.split((String) iterator.next(), new char[]{':'}, 0, 6);
                    int size = bounds.size();
                    // Entries with more than one ':' give three or more parts and are refused.
                    if (1 > size || size >= 3) {
                        return false;
                    }
                    Integer lowerValue = StringUtils.toIntOrNull((String) bounds.get(0));
                    if (lowerValue == null) {
                        return false;
                    }
                    int lower = lowerValue;
                    String upperText = (String) CollectionUtils.getOrNull(1, bounds);
                    Integer upperValue;
                    int upper;
                    // A missing or non-numeric upper bound falls back to the lower one
                    if (upperText != null && (upperValue = StringUtils.toIntOrNull(upperText)) != null) {
                        upper = upperValue;
                    } else {
                        upper = lower;
                    }
                    // "22:21" fails on lower > upper, and "70000" fails on lower >= 65536.
                    if (1 > lower || lower >= 65536 || lower > upper || upper >= 65536) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Returns the number after the prefix, or null when the text lacks the prefix or the rest is
     * not one to nine digits without a leading zero. For example, ("port8080", "port") gives 8080,
     * while "port08" gives null.
     */
    public static Integer parseTrailingInt(String text, String prefix) {
        if (!StringUtils.startsWith(text, prefix)) {
            text = null;
        }
        if (text != null) {
            String rest = StringUtils.removePrefix(text, prefix);
            if (numberPattern.matches(rest)) {
                return StringUtils.toIntOrNull(rest);
            }
        }
        return null;
    }

    static {
        applyKeys = ApplyStateReader.withKeys(CollectionUtils.linkedSetOf(new String[]{"Z2_APPLY_SCHEMA", "Z2_APPLY_OUTCOME",
                "Z2_APPLY_ISSUE", "Z2_APPLY_PRESET", "Z2_APPLY_PREVIOUS_PRESET", "Z2_APPLY_CONFIG_COMMITTED",
                "Z2_APPLY_SERVICE_WAS_RUNNING", "Z2_APPLY_COMPLETE"}), (Iterable) ApplyStateReader.keys);
    }
}
