package unnamed;

/**
 * The easing under the shrunk name kr1: a, the standard curve, with which the indeterminate wavy
 * indicator's heads and tails start each of their runs.
 */
public final class kr1 {
    public static final Easing a = Easings.STANDARD;

    private kr1() {
    }
}
