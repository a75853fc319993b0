package unnamed;

import java.util.List;

/**
 * Where in the composition a failing coroutine was started: the group lines from its slot to the
 * root, then those of what composes now, and the composition it belongs to. Attached to the
 * exception as a suppressed one, so its stack trace shows them.
 */
public final class SourceTrace extends RuntimeException {
    public final List trace;
    public final Object ownerInfo;

    public SourceTrace(List trace, Object ownerInfo) {
        // trace must hold Strings. Suppression and stack capture are off, so only the message
        // carries the trace; an empty list reads "not found".
        super("Composition trace of " + ownerInfo + (trace.isEmpty() ? ": not found" : ":\n  " + String.join("\n  ", (List<String>) trace)), null, false, false);
        this.trace = trace;
        this.ownerInfo = ownerInfo;
    }
}
