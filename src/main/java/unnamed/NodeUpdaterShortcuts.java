package unnamed;

/** The node updater under the shrunk files' name: k sets one node property, j runs the key step. */
public final class NodeUpdaterShortcuts {
    private NodeUpdaterShortcuts() {
    }

    public static void k(NodeSetter setter, Composer composer, Object value) {
        // Applies the setter on insert or when the value changed.
        NodeUpdater.set(setter, composer, value);
    }

    public static void j(Composer composer) {
        // Only flushes the pending updates.
        NodeUpdater.update(composer);
    }
}
