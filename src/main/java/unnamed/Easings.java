package unnamed;

/** The shared easing curves. */
public final class Easings {
    /** Fast out, slow in: the standard curve, and the default of tweens. */
    public static final Easing STANDARD = new Easing(0.4f, 0.0f, 0.2f, 1.0f);
    /**
     * DEFAULT and defaultEasing are the STANDARD instance itself, not copies.
     */
    public static final Easing DEFAULT = STANDARD;
    public static final Easing defaultEasing = STANDARD;
    /** Linear out, slow in: entering elements. */
    public static final Easing LINEAR_OUT_SLOW_IN = new Easing(0.0f, 0.0f, 0.2f, 1.0f);
    /** Fast out, linear in: leaving elements. */
    public static final Easing FAST_OUT_LINEAR_IN = new Easing(0.4f, 0.0f, 1.0f, 1.0f);
    /**
     * With both control points on the diagonal, the distance travelled always equals the time
     * gone.
     */
    public static final Easing LINEAR = new Easing(0.0f, 0.0f, 1.0f, 1.0f);

    private Easings() {
    }
}
