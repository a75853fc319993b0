package unnamed;

import android.os.SystemClock;
import android.view.Choreographer;

/**
 * Node of the indeterminate linear wavy progress indicator. Two indicator segments run along the
 * middle of the node, each from a tail to a head fraction of the width read from its functions
 * (topStart/topEnd the first, bottomStart/bottomEnd the second) on every draw; they are drawn as a
 * wave of the given amplitude (right, a fraction of the room the stroke leaves) and wavelength
 * (bottom, dp) travelling at the wave speed (left, dp per second), and the track fills the rest of
 * the line, kept a gap (top, dp) away from them. While attached it is drawn again on every frame.
 */
public class LayerNode extends ElementState implements DrawingNode, Choreographer.FrameCallback {
    /**
     * Clamped to 0..1 when drawn; 0 gives a flat line.
     */
    public float right;
    public float top;
    public float bottom;
    public float left;
    public long ambientColor;
    public long spotColor;
    public ActionFunction topStart;
    public ActionFunction topEnd;
    public ActionFunction bottomStart;
    public ActionFunction bottomEnd;
    public Stroke shapeStart;
    public Stroke shapeEnd;
    private boolean frameRequested;

    public LayerNode(float right, float top, float bottom, float left, long ambientColor, long spotColor, ActionFunction topStart,
            ActionFunction topEnd, ActionFunction bottomStart, ActionFunction bottomEnd, Stroke shapeStart, Stroke shapeEnd) {
        this.right = right;
        this.top = top;
        this.bottom = bottom;
        this.left = left;
        this.ambientColor = ambientColor;
        this.spotColor = spotColor;
        this.topStart = topStart;
        this.topEnd = topEnd;
        this.bottomStart = bottomStart;
        this.bottomEnd = bottomEnd;
        this.shapeStart = shapeStart;
        this.shapeEnd = shapeEnd;
    }

    /** Asks for the indicator to be drawn again. */
    public final void invalidate() {
        if (isAttached) {
            invalidateDraw();
        }
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        // Cleared before redrawing so the draw that follows can post the next callback; if left
        // set, nextFrame would never post again and the motion would stop.
        frameRequested = false;
        invalidate();
    }

    @Override
    public void draw(DrawContext scope) {
        scope.drawContent();
        long size = scope.getSize();
        float width = PackedValues.x(size);
        float height = PackedValues.y(size);
        // An empty node draws only its content and skips nextFrame, so the frame loop stops until
        // something else redraws it.
        if (width <= 0.0f || height <= 0.0f) {
            return;
        }
        float[] first = segment(topStart, topEnd, width);
        float[] second = segment(bottomStart, bottomEnd, width);
        float centerY = height / 2.0f;
        // A cap (cap != 0) reaches half a stroke width past each end, so the gap grows by both
        // strokes' caps. For example, 4 px capped strokes on both add 2 + 2 = 4 px.
        float capRoom = (shapeStart.cap == 0 ? 0.0f : shapeStart.width / 2.0f) + (shapeEnd.cap == 0 ? 0.0f : shapeEnd.width / 2.0f);
        float gap = scope.toPx(top) + capRoom;
        // The track runs between the segments (and the ends), shortened by the gap on each side.
        float trackFrom = 0.0f;
        // Ordered by tail so the track runs left to right; trackFrom only moves forward, so
        // overlapping segments leave no track between them.
        float[][] segments = first[0] <= second[0] ? new float[][] {first, second} : new float[][] {second, first};
        for (float[] s : segments) {
            // A segment whose tail equals its head draws nothing and leaves the track whole.
            if (s[1] > s[0]) {
                drawTrack(scope, trackFrom, s[0] - gap, centerY);
                trackFrom = Math.max(trackFrom, s[1] + gap);
            }
        }
        drawTrack(scope, trackFrom, width, centerY);
        // Half of the height the indicator stroke leaves, scaled by right: height 10 px, stroke 4
        // px and right 0.5 give 0.5 * 6 / 2 = 1.5 px, so crests stay inside the node.
        float amplitude = Math.max(0.0f, Math.min(1.0f, right)) * Math.max(0.0f, height - shapeStart.width) / 2.0f;
        float wavelength = scope.toPx(bottom);
        float offset = waveOffset(scope, wavelength);
        for (float[] s : segments) {
            if (s[1] > s[0]) {
                drawWave(scope, s[0], s[1], centerY, amplitude, wavelength, offset);
            }
        }
        nextFrame();
    }

    /** How far the wave has travelled (pixels, within one wavelength) at the wave speed. */
    protected final float waveOffset(DrawContext scope, float wavelength) {
        // Seconds since boot times the speed in pixels, wrapped into one wavelength. For example,
        // 20 px/s at 3.5 s with a 40 px wavelength gives 70 % 40 = 30.
        return wavelength > 0.0f ? (SystemClock.uptimeMillis() / 1000.0f * scope.toPx(left)) % wavelength : 0.0f;
    }

    /** Asks to be drawn again on the next frame, while attached. */
    protected final void nextFrame() {
        // At most one callback is pending, however many draws happen within a frame.
        if (isAttached && !frameRequested) {
            frameRequested = true;
            Choreographer.getInstance().postFrameCallback(this);
        }
    }

    /** The pixel range between a segment's two fractions, in order. */
    private static float[] segment(ActionFunction a, ActionFunction b, float width) {
        // A missing function counts as fraction 0; clamping keeps both ends within the width.
        float from = clamp(a == null ? 0.0f : ((Number) a.invoke()).floatValue());
        float to = clamp(b == null ? 0.0f : ((Number) b.invoke()).floatValue());
        // A head behind its tail still gives a forward range.
        return new float[] {Math.min(from, to) * width, Math.max(from, to) * width};
    }

    protected static float clamp(float fraction) {
        return Math.max(0.0f, Math.min(1.0f, fraction));
    }

    protected final void drawTrack(DrawContext scope, float from, float to, float centerY) {
        if (to - from <= 0.0f) {
            return;
        }
        PlatformPath path = new PlatformPath();
        path.moveTo(from, centerY);
        path.lineTo(to, centerY);
        scope.drawPath(path, spotColor, 1.0f, shapeEnd, null, 3);
    }

    /** The indicator from from to to (pixels): a wave of amplitude and wavelength (pixels), shifted by offset. */
    protected final void drawWave(DrawContext scope, float from, float to, float centerY, float amplitude, float wavelength,
            float offset) {
        PlatformPath path = new PlatformPath();
        // About 16 points per wavelength, never closer than 1 px: 48 px gives a 3 px step. Without
        // a wavelength the segment is one straight line.
        float step = wavelength > 0.0f ? Math.max(1.0f, wavelength / 16.0f) : to - from;
        path.moveTo(from, waveY(from, centerY, amplitude, wavelength, offset));
        for (float x = from + step; x < to; x += step) {
            path.lineTo(x, waveY(x, centerY, amplitude, wavelength, offset));
        }
        // The last point lands exactly on to, whatever the step leaves over.
        path.lineTo(to, waveY(to, centerY, amplitude, wavelength, offset));
        scope.drawPath(path, ambientColor, 1.0f, shapeStart, null, 3);
    }

    private static float waveY(float x, float centerY, float amplitude, float wavelength, float offset) {
        // Flat when either value is zero or less, which also keeps the division by wavelength
        // below from dividing by zero.
        if (amplitude <= 0.0f || wavelength <= 0.0f) {
            return centerY;
        }
        return centerY + amplitude * (float) Math.sin(2.0 * Math.PI * (x + offset) / wavelength);
    }
}
