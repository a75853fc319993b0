package unnamed;

/**
 * Holds one shared default Easing instance.
 */
public abstract class Defaults {
    public static final Easing INSTANCE = new Easing(0.1f, 0.1f, 0.0f, 1.0f);
}
