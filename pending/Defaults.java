package unnamed;

/**
 * Holds one shared default ex instance.
 */
public abstract class Defaults {
    public static final ex INSTANCE = new ex(0.1f, 0.1f, 0.0f, 1.0f);
}
