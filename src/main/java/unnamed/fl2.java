package unnamed;

/** Tooltip defaults: a, the widest a plain tooltip grows before its text wraps (dp). */
public final class fl2 {
    public static final float a = 200.0F;

    private fl2() {
    }
}
