package unnamed;

/**
 * Easing curves under the shrunk name u61: a the standard curve (the linear wavy indicator's
 * 500 ms tween), d the linear one (the circular indicator's).
 */
public final class u61 {
    public static final Easing a = Easings.STANDARD;
    public static final Easing d = Easings.LINEAR;

    private u61() {
    }
}
