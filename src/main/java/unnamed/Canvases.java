package unnamed;

import android.graphics.Canvas;

/**
 * The shared placeholder android Canvas that a CanvasRenderer holds before it is given the real
 * one of a draw pass, and the way from a DrawTarget back to its android Canvas.
 */
public final class Canvases {
    /**
     * One instance is shared by every renderer that has no real canvas yet.
     */
    public static final Canvas EMPTY = new Canvas();

    private Canvases() {
    }

    /** The android Canvas a DrawTarget draws onto. */
    public static Canvas toNative(DrawTarget canvas) {
        // Only a CanvasRenderer carries an android Canvas. Any other target throws, and so does
        // null, since instanceof is false for it.
        if (canvas instanceof CanvasRenderer) {
            return ((CanvasRenderer) canvas).canvas;
        }
        throw new UnsupportedOperationException("Unable to obtain android.graphics.Canvas from " + canvas);
    }
}
