package unnamed;

import java.util.ArrayList;

/** Builds the source trace of a slot: one line per group from the slot's group up to the root. */
public final class TraceBuilder {
    private TraceBuilder() {
    }

    /**
     * Lines run innermost first, and only the first line carries the slot. Group keys print in
     * hex.
     */
    public static ArrayList buildTrace(SlotCursor cursor, int group, Integer slot) {
        ArrayList<String> trace = new ArrayList<>();
        // The walk ends when parentOf gives a negative index, past the root.
        for (int g = group; g >= 0; g = cursor.parentOf(g)) {
            String line = "group " + Integer.toHexString(cursor.keyAt(g)) + (cursor.isNode(g) ? " (node)" : "");
            if (g == group && slot != null) {
                line += ", slot " + slot;
            }
            trace.add(line);
        }
        return trace;
    }

    /** The lines of a live group and its parents, innermost first. */
    public static ArrayList liveTrace(SlotGroup group) {
        ArrayList<String> trace = new ArrayList<>();
        for (SlotGroup g = group; g != null; g = g.parent) {
            trace.add("group " + Integer.toHexString(g.key) + (g.isNode() ? " (node)" : ""));
        }
        return trace;
    }
}
