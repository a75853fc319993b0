package unnamed;

/** Tooltip defaults: a, the widest a plain tooltip grows before its text wraps (dp). */
public final class TooltipSizeDefaults {
    /**
     * Measured in dp; text longer than this width wraps.
     */
    public static final float a = 200.0F;

    /**
     * Holder of constants only; never instantiated.
     */
    private TooltipSizeDefaults() {
    }
}
