package unnamed;

/**
 * Helpers that the hand-written state machines call on each resume: the check that rethrows the
 * failure a continuation was resumed with.
 */
public final class RuntimeHelpers {
    private RuntimeHelpers() {
    }

    /** Rethrows the failure that a continuation was resumed with; a plain value passes. */
    public static void throwOnFailure(Object result) {
        CoreUtils.throwOnFailure(result);
    }

    /** Whether a pointer change is a release that no node has consumed yet. */
    public static boolean isReleased(Object change) {
        // The cast is unchecked: anything but a PointerChange throws ClassCastException.
        return ((PointerChange) change).changedToUp();
    }
}
