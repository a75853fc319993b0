package unnamed;

/**
 * Card defaults under the shrunk files' names: o the colours of a card, p its elevation in dp; and
 * the linear wavy progress indicator's drawing: E the indeterminate one, F the determinate one.
 */
public final class CardAndProgressDefaults {
    private CardAndProgressDefaults() {
    }

    /**
     * The composer and changed are not read; the colours are taken exactly as passed.
     */
    public static CardColors o(long containerColor, long contentColor, Composer composer, int changed) {
        return new CardColors(containerColor, contentColor);
    }

    /**
     * An outlined card's elevation in dp; defaults (62: every state left at its default) gives the
     * outlined card's 0dp.
     */
    public static float p(int defaults) {
        // This is 0 for any value of defaults.
        return 0.0F;
    }

    /**
     * modifier drawing the indeterminate wavy indicator: two segments, each from its tail to its
     * head fraction (read on every draw), as a wave of amplitude (0..1) over the track.
     */
    public static Modifier E(Modifier modifier, ActionFunction firstHead, ActionFunction firstTail, ActionFunction secondHead,
            ActionFunction secondTail, long color, long trackColor, Stroke stroke, Stroke trackStroke, float gapSize,
            float amplitude, float wavelength, float waveSpeed) {
        // The argument order differs from the parameter order: gap, wavelength, speed and
        // amplitude come first, then the colours, and each segment gives its tail before its head.
        // Keep this order if the element's constructor changes.
        return modifier.then(new GraphicsLayerElement(gapSize, wavelength, waveSpeed, amplitude, color, trackColor, firstTail, firstHead,
                secondTail, secondHead, stroke, trackStroke));
    }

    /** modifier drawing the determinate wavy indicator at progress(), its wave as high as amplitude(progress) says. */
    public static Modifier F(Modifier modifier, ActionFunction progress, LambdaFunction amplitude, long color, long trackColor,
            Stroke stroke, Stroke trackStroke, float gapSize, float stopSize, float wavelength, float waveSpeed) {
        // The arguments go to the element in the order they are declared here.
        return modifier.then(new WavyProgressElement(progress, amplitude, color, trackColor, stroke, trackStroke, gapSize, stopSize,
                wavelength, waveSpeed));
    }
}
