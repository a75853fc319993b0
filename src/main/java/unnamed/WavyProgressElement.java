/*
 * Carries the settings of a wavy progress indicator into a WavyProgressNode. create builds the
 * node from all ten values. update hands the shared ones to updateShared, then copies progress,
 * amplitude and stopSize, invalidating the node only when one of those three differs. equals adds
 * those three to the base comparison, and hashCode mixes in progress and stopSize.
 */
package unnamed;

/**
 * Element of the determinate linear wavy progress indicator (WavyProgressNode): beyond the shared
 * colours, strokes, gap, wavelength and speed, the progress and amplitude functions and the stop
 * mark's size.
 */
public final class WavyProgressElement extends LayerElementBase<WavyProgressNode> {
    public final ActionFunction progress;
    public final LambdaFunction amplitude;
    public final long color;
    public final long trackColor;
    public final Stroke stroke;
    public final Stroke trackStroke;
    public final float gapSize;
    public final float stopSize;
    public final float wavelength;
    public final float waveSpeed;

    public WavyProgressElement(ActionFunction progress, LambdaFunction amplitude, long color, long trackColor, Stroke stroke,
            Stroke trackStroke, float gapSize, float stopSize, float wavelength, float waveSpeed) {
        this.progress = progress;
        this.amplitude = amplitude;
        this.color = color;
        this.trackColor = trackColor;
        this.stroke = stroke;
        this.trackStroke = trackStroke;
        this.gapSize = gapSize;
        this.stopSize = stopSize;
        this.wavelength = wavelength;
        this.waveSpeed = waveSpeed;
    }

    @Override
    public ElementState create() {
        return new WavyProgressNode(progress, amplitude, color, trackColor, stroke, trackStroke, gapSize, stopSize, wavelength,
                waveSpeed);
    }

    @Override
    public void update(ElementState state) {
        WavyProgressNode node = (WavyProgressNode) state;
        updateShared(node);
        // The functions are compared by reference, so a new lambda with the same body still counts
        // as a change.
        boolean changed = node.progress != progress || node.amplitude != amplitude || node.stopSize != stopSize;
        node.progress = progress;
        node.amplitude = amplitude;
        node.stopSize = stopSize;
        if (changed) {
            node.invalidate();
        }
    }

    @Override
    public boolean equals(Object other) {
        return super.equals(other) && progress == ((WavyProgressElement) other).progress
                && amplitude == ((WavyProgressElement) other).amplitude && stopSize == ((WavyProgressElement) other).stopSize;
    }

    @Override
    public int hashCode() {
        // Identity hashing matches the reference comparison that equals uses for progress.
        return (super.hashCode() * 31 + System.identityHashCode(progress)) * 31 + Float.hashCode(stopSize);
    }

    /**
     * These overrides return the shared fields under the base class's accessor names: color,
     * trackColor, stroke, trackStroke, gapSize, wavelength and waveSpeed, in that order.
     */
    @Override
    public long ambientColor() {
        return color;
    }

    @Override
    public long spotColor() {
        return trackColor;
    }

    @Override
    public Stroke shapeStart() {
        return stroke;
    }

    @Override
    public Stroke shapeEnd() {
        return trackStroke;
    }

    @Override
    public float top() {
        return gapSize;
    }

    @Override
    public float bottom() {
        return wavelength;
    }

    @Override
    public float left() {
        return waveSpeed;
    }
}
