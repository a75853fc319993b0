package unnamed;

import android.graphics.Canvas;

/**
 * The shared placeholder android Canvas that a CanvasRenderer holds before it is given the real
 * one of a draw pass.
 */
public final class Canvases {
    public static final Canvas EMPTY = new Canvas();

    private Canvases() {
    }
}
