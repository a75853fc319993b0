package unnamed;

/**
 * Defaults of the linear wavy progress indicator, in dp: a the wavelength of the determinate
 * indicator and b of the indeterminate one, c the height and d the width of the indicator, e the
 * size of the stop mark at the end of the track, f the gap between the indicator and the track.
 */
public final class LinearWavyProgressDefaults {
    /**
     * These values are in dp, not pixels, and need the density before drawing.
     */
    public static final float a = 40.0F;
    public static final float b = 20.0F;
    public static final float c = 10.0F;
    public static final float d = 240.0F;
    /**
     * e and f share a value but stay separate constants, so either one can change alone.
     */
    public static final float e = 4.0F;
    public static final float f = 4.0F;

    private LinearWavyProgressDefaults() {
    }
}
