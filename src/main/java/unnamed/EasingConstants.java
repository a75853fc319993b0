package unnamed;

/**
 * Easing curves under shrunk member names: a the standard curve (the linear wavy indicator's
 * 500 ms tween), d the linear one (the circular indicator's).
 */
public final class EasingConstants {
    /**
     * These are the same instances as in Easings, so they compare equal by identity too.
     */
    public static final Easing a = Easings.STANDARD;
    public static final Easing d = Easings.LINEAR;

    private EasingConstants() {
    }
}
