package unnamed;

/**
 * Node of the determinate linear wavy progress indicator. The indicator runs from the start to the
 * fraction that progress gives (read on every draw) as a wave whose amplitude the amplitude
 * function gives for that fraction (0 flat, 1 as high as the stroke leaves room for); the track
 * fills the rest of the line, a gap away, and ends in a round stop mark of stopSize dp in the
 * indicator colour. A moving wave is drawn again on every frame.
 */
public final class WavyProgressNode extends LayerNode {
    public ActionFunction progress;
    public LambdaFunction amplitude;
    public float stopSize;

    public WavyProgressNode(ActionFunction progress, LambdaFunction amplitude, long color, long trackColor, Stroke stroke,
            Stroke trackStroke, float gapSize, float stopSize, float wavelength, float waveSpeed) {
        super(0.0f, gapSize, wavelength, waveSpeed, color, trackColor, null, null, null, null, stroke, trackStroke);
        this.progress = progress;
        this.amplitude = amplitude;
        this.stopSize = stopSize;
    }

    @Override
    public void draw(DrawContext scope) {
        scope.drawContent();
        long size = scope.getSize();
        float width = PackedValues.x(size);
        float height = PackedValues.y(size);
        if (width <= 0.0f || height <= 0.0f) {
            return;
        }
        float fraction = clamp(((Number) progress.invoke()).floatValue());
        float centerY = height / 2.0f;
        float end = fraction * width;
        if (fraction < 1.0f) {
            // A cap other than 0 reaches half its stroke width past a line's end, so the gap grows
            // by that much for each stroke.
            float capRoom = (shapeStart.cap == 0 ? 0.0f : shapeStart.width / 2.0f)
                    + (shapeEnd.cap == 0 ? 0.0f : shapeEnd.width / 2.0f);
            // At fraction 0 no indicator is drawn, so the track starts at 0 with no gap.
            drawTrack(scope, fraction > 0.0f ? end + scope.toPx(top) + capRoom : 0.0f, width, centerY);
            // The stop mark is never taller than the node; it is drawn only while the fraction is
            // below 1.
            float stop = Math.min(scope.toPx(stopSize), height);
            if (stop > 0.0f) {
                scope.drawCircle(ambientColor, stop / 2.0f, PackedValues.pack(width - stop / 2.0f, centerY), 1.0f, null, null, 3);
            }
        }
        // An indicator of zero length has no wave to draw.
        if (end <= 0.0f) {
            return;
        }
        float amplitudeFraction = amplitude == null ? 0.0f : clamp(((Number) amplitude.invoke(fraction)).floatValue());
        // Example: height 10, stroke 4 and amplitude 1 give a wave of 3, and peaks at 3 plus half
        // the stroke stay inside the height.
        float wave = amplitudeFraction * Math.max(0.0f, height - shapeStart.width) / 2.0f;
        float wavelength = scope.toPx(bottom);
        drawWave(scope, 0.0f, end, centerY, wave, wavelength, waveOffset(scope, wavelength));
        // Another frame is asked for only while the wave is visible and moving: a nonzero
        // amplitude and a nonzero speed.
        if (wave > 0.0f && left != 0.0f) {
            nextFrame();
        }
    }
}
