package unnamed;

/**
 * The easing under a shrunk member name: a, the standard curve, with which the indeterminate wavy
 * indicator's heads and tails start each of their runs.
 */
public final class StandardEasingAlias {
    /**
     * a is the very instance Easings.STANDARD, so identity comparisons against it hold.
     */
    public static final Easing a = Easings.STANDARD;

    private StandardEasingAlias() {
    }
}
