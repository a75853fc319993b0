/*
 * Stores one call's arguments of the indeterminate linear wavy progress indicator and passes them
 * back on each invoke, together with the composer that the restart scope supplies.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of the indeterminate linear wavy progress indicator: composes it again with the
 * arguments it was last called with (the amplitude unclamped, as given).
 */
public final class LinearWavyProgressRestart implements Function2 {
    /**
     * Captured once at construction and never changed, so every restart repeats exactly the same
     * call.
     */
    private final Modifier modifier;
    private final long color;
    private final long trackColor;
    private final Stroke stroke;
    private final Stroke trackStroke;
    private final float gapSize;
    private final float amplitude;
    private final float wavelength;
    private final float waveSpeed;
    private final int changed;

    public LinearWavyProgressRestart(Modifier modifier, long color, long trackColor, Stroke stroke, Stroke trackStroke, float gapSize, float amplitude,
            float wavelength, float waveSpeed, int changed) {
        this.modifier = modifier;
        this.color = color;
        this.trackColor = trackColor;
        this.stroke = stroke;
        this.trackStroke = trackStroke;
        this.gapSize = gapSize;
        this.amplitude = amplitude;
        this.wavelength = wavelength;
        this.waveSpeed = waveSpeed;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The lowest bit is set on the stored flags before they pass through UiHelpers.mixBits
        // into the new call.
        LinearWavyProgressIndicatorKt.LinearWavyProgressIndicator(modifier, color, trackColor, stroke, trackStroke, gapSize, amplitude,
                wavelength, waveSpeed, (Composer) composer, UiHelpers.mixBits(changed | 1));
        return Unit.INSTANCE;
    }
}
