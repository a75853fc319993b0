/*
 * Draws an ImageVector through a PainterDelegate, adding optional right-to-left mirroring, a
 * density override and a scale factor. Size comes from sizeState, which holds a packed long inside
 * a PackedValue, and the delegate's size-change callback is an IndexedCallback pointing back at
 * this node.
 */
package unnamed;

import kotlin.Unit;

public final class PainterNode
    extends PainterBase {
   
    public final PainterDelegate painter;
   
    public final MutableValueState tintState;
    
    /**
     * Optional override; when it is null, draw falls back to the delegate's densityState value.
     */
    public TintFilter density;

    public PainterNode(ImageVector painter) {
        PainterDelegate ext = new PainterDelegate(painter);
        IndexedCallback sizeListener = new IndexedCallback(20, this);
        ext.onSizeChanged = sizeListener;
        this.painter = ext;
        PreferenceStore state = PreferenceStore.neverEqual;
        Unit tintKey = Unit.INSTANCE;
        this.tintState = new MutableValueState(tintKey, state);
    }

    public float scale = 1.0f;

    public final MutableValueState sizeState = new MutableValueState(new PackedValue(0L));

    public final MutableValueState mirroredState = new MutableValueState(Boolean.FALSE);

    @Override
    public final void setScale(float v) {
        this.scale = v;
    }

    @Override
    public final void setDensity(TintFilter density) {
        this.density = density;
    }

    @Override
    public final long getSize() {
        MutableValueState state = this.sizeState;
        Object value = state.getValue();
        PackedValue sizeBox = (PackedValue) value;
        long size = sizeBox.packed;
        return size;
    }

    @Override
    public final void draw(DrawContext drawScope) {
        CanvasScope drawContext = drawScope.canvasScope;
        TintFilter density = this.density;
        if (density == null) {
            PainterDelegate painter = this.painter;
            TintFilter painterDensity = (TintFilter) painter.densityState.getValue();
            density = painterDensity;
        }
        boolean mirrors = ((Boolean) this.mirroredState.getValue()).booleanValue();
        boolean needFlip = false;
        // Mirroring needs both the mirroredState flag and a Rtl layout direction; either one alone
        // draws normally.
        if (mirrors && drawScope.getLayoutDirection() == LayoutDirection.Rtl) {
            needFlip = true;
        }
        if (needFlip) {
            long width = drawContext.center();
            CanvasState contextScope = drawContext.canvasState;
            long origin = contextScope.getSize();
            // The canvas is saved before the flip of -1 on x about the center, and the finally
            // block restores it with the size captured before the transform, even when drawInto
            // throws.
            contextScope.getCanvas().save();
            try {
                DrawTransform matrix = contextScope.transform;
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
        // The tint state's value is read and discarded after each draw.
        MutableValueState tintState = this.tintState;
        tintState.getValue();
    }
}
