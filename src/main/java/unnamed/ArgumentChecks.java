package unnamed;

import java.util.List;

/** The guard before scanning an argument list: there is something to scan. */
public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    /** True when the list is present and holds at least one argument. */
    public static boolean isValid(List arguments) {
        // Both null and an empty list give false.
        return arguments != null && !arguments.isEmpty();
    }
}
