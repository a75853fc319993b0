package unnamed;

/**
 * Draws through a delegate painter, optionally mirrored for right-to-left layouts.
 */
public final class PainterNode
    extends PainterBase {
   
    public final PainterDelegate painter;
   
    public final StateCell tintState;
    
    public DensityValue density;

    public PainterNode(PainterSpec painter) {
        PainterDelegate ext = new PainterDelegate(painter);
        // The listener is wired before the delegate is published to the field, so size changes are
        // reported from the start.
        IndexedCallback sizeListener = new IndexedCallback(20, this);
        ext.onSizeChanged = sizeListener;
        this.painter = ext;
        StatePolicy state = StatePolicy.defaultPolicy;
        Unit tintKey = Unit.INSTANCE;
        this.tintState = new StateCell(tintKey, state);
    }

    public float scale = 1.0f;

    public final StateCell sizeState = States.create(new SizeBox(0L));

    public final StateCell mirroredState = States.create(Boolean.FALSE);

    @Override
    public final void setScale(float v) {
        this.scale = v;
    }

    @Override
    public final void setDensity(DensityValue density) {
        this.density = density;
    }

    @Override
    public final long getSize() {
        StateCell state = this.sizeState;
        Object value = state.getValue();
        SizeBox sizeBox = (SizeBox) value;
        long size = sizeBox.packed;
        return size;
    }

    @Override
    public final void draw(DrawContextScope drawScope) {
        CanvasContext drawContext = drawScope.canvasContext;
        DensityValue density = this.density;
        if (density == null) {
            PainterDelegate painter = this.painter;
            DensityValue painterDensity = (DensityValue) painter.densityState.getValue();
            density = painterDensity;
        }
        boolean mirrors = ((Boolean) this.mirroredState.getValue()).booleanValue();
        boolean needFlip = false;
        // Flipping happens only when mirroring is enabled and the layout direction is
        // right-to-left; either alone draws unflipped.
        if (mirrors && drawScope.getLayoutDirection() == Direction.Rtl) {
            needFlip = true;
        }
        if (needFlip) {
            long width = drawContext.center();
            CanvasState contextScope = drawContext.canvasState;
            long origin = contextScope.getSize();
            // The canvas is saved before the horizontal flip and restored in the finally block, so
            // a throwing draw cannot leave the flip applied.
            contextScope.getCanvas().save();
            try {
                Transformer matrix = (Transformer) contextScope.transform;
                matrix.scale(-1.0f, 1.0f, width);
                PainterDelegate painter = this.painter;
                float scale = this.scale;

                painter.drawInto(drawScope, scale, density);
            } finally {
                Helpers.restoreCanvas(contextScope, origin);
            }
        } else {
            PainterDelegate painter = this.painter;
            float scale = this.scale;

            painter.drawInto(drawScope, scale, density);
        }
        // The tint state is read after drawing so that the draw observes it and is redone when it
        // changes.
        StateCell tintState = this.tintState;
        tintState.getValue();
    }
}
