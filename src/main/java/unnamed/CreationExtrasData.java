package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What a view model is told when it is made: the route of its destination and the arguments read
 * from that route (the hostlist id of "hostlist_content/{id}", decoded).
 */
public final class CreationExtrasData {
    public final String route;
    public final Map<String, String> arguments;

    public CreationExtrasData(String route, Map<String, String> arguments) {
        this.route = route;
        // Copied and wrapped read-only: later changes to the caller's map do not show, and
        // insertion order is kept. A null map throws.
        this.arguments = Collections.unmodifiableMap(new LinkedHashMap<>(arguments));
    }

    public final String get(String name) {
        // null when the argument is absent.
        return arguments.get(name);
    }
}
