package unnamed;

/**
 * The live state of a draw scope: its canvas and current size, and the transform helper that
 * acts on them. Reads and writes go to the scope's DrawParams, so an inset or a nested scope
 * changes what the draw calls see until the size is restored.
 */
public final class CanvasState {
    public final DrawParams params;
    public final DrawTransform transform;

    public CanvasState(DrawParams params) {
        this.params = params;
        // The transform gets this state, so it reads and writes the same DrawParams as the
        // accessors below.
        this.transform = new DrawTransform(this);
    }

    public DrawTarget getCanvas() {
        return params.canvas;
    }

    public DrawTarget canvas() {
        return params.canvas;
    }

    public void setCanvas(DrawTarget canvas) {
        params.canvas = canvas;
    }

    public long getSize() {
        return params.size;
    }

    public long size() {
        return params.size;
    }

    /**
     * This writes the shared DrawParams, so the transform and every later draw call see the new
     * size at once.
     */
    public void setSize(long size) {
        params.size = size;
    }

    public DrawTransform getTransform() {
        return transform;
    }

    /** Runs block with the canvas saved and the size kept, restoring both afterwards. */
    public void withSaved(Runnable block) {
        long previous = params.size;
        // The canvas is captured here so that restore goes to the canvas that was saved, even if
        // the block swaps params.canvas.
        DrawTarget canvas = params.canvas;
        // save runs before the try, so restore runs only after a save that succeeded.
        canvas.save();
        try {
            block.run();
        } finally {
            canvas.restore();
            // The size comes back even when the block throws.
            params.size = previous;
        }
    }
}
