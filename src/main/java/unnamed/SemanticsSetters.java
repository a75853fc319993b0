package unnamed;

/** Semantics property setters of the progress indicators. */
public final class SemanticsSetters {
    private SemanticsSetters() {
    }

    public static void setProgressRange(NodeCallback receiver, Object range) {
        // The range is stored as given, with no check of its bounds.
        receiver.accept(NodeKeys.PROGRESS_RANGE, range);
    }
}
