package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Reads the service-state part of an apply report: Z2_APPLY_SERVICE_RUNNING (0 or 1) and
 * Z2_APPLY_ACTIVE_PRESET (empty, or the running preset's name). Anything else gives null.
 */
public final class ApplyStateReader {
    /**
     * Insertion order is kept, so the running flag comes before the preset.
     */
    public static final Set<String> keys = Collections.unmodifiableSet(new LinkedHashSet<>(
            Arrays.asList("Z2_APPLY_SERVICE_RUNNING", "Z2_APPLY_ACTIVE_PRESET")));

    private ApplyStateReader() {
    }

    /** The report's fixed keys followed by the state keys, in order: the keys a report must hold. */
    public static LinkedHashSet withKeys(Set fixedKeys, Iterable stateKeys) {
        // A key present in both sets keeps its place among the fixed keys. Re-adding it to a
        // LinkedHashSet does not move it.
        LinkedHashSet all = new LinkedHashSet(fixedKeys);
        for (Object key : stateKeys) {
            all.add(key);
        }
        return all;
    }

    public static ApplyState read(Map values) {
        Object running = values.get("Z2_APPLY_SERVICE_RUNNING");
        Object active = values.get("Z2_APPLY_ACTIVE_PRESET");
        // A missing preset key, or a value that is not a string, gives null.
        if (!(active instanceof String)) {
            return null;
        }
        String preset = (String) active;
        boolean isRunning;
        // Only the exact strings "1" and "0" count. A missing value, "true" or " 1" gives null.
        if ("1".equals(running)) {
            isRunning = true;
        } else if ("0".equals(running)) {
            isRunning = false;
        } else {
            return null;
        }
        // A stopped service runs no preset; a running one names a valid preset file.
        if (!isRunning) {
            return preset.isEmpty() ? new ApplyState(false, preset) : null;
        }
        // A running preset must pass PresetNames.isValid and end in ".txt". A name without the
        // suffix is refused even if isValid accepts it.
        if (!PresetNames.isValid(preset, null) || !preset.endsWith(".txt")) {
            return null;
        }
        return new ApplyState(true, preset);
    }
}
