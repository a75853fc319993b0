/*
 * Shared cubic easing constants for animations, built once during static initialization together
 * with an ErrorReporter stored as LOCK.
 */
package unnamed;

public abstract class MotionTokens {
    public static final Easing STANDARD_EASING = new Easing(0.4F, 0.0F, 0.2F, 1.0F);
    public static final Easing EMPHASIZED_EASING;
    public static final ErrorReporter LOCK;

    static {
        new Easing(0.0F, 0.0F, 0.2F, 1.0F);
        EMPHASIZED_EASING = new Easing(0.4F, 0.0F, 1.0F, 1.0F);
        LOCK = new ErrorReporter(13);
    }
}
