/*
 * Holds two drawing callbacks chosen by kind. Kind 0 draws a border as a filled path and keeps the
 * built path in a shared holder between calls. It rebuilds the ring shape only when the width read
 * from state differs from the last width it recorded. Any other kind places measured children
 * inside a box, pairing each placeable with the measurable at the same index and reading the box
 * size from shared int references.
 */
package unnamed;

import kotlin.Unit;

import java.io.Serializable;
import java.util.List;

public final class DrawFunction implements LambdaFunction {
    /**
     * 0 picks the border drawing and any other value the box placement; the six Object fields are
     * reinterpreted for each kind.
     */
    public final int kind;
    public final Object ownerRef;
    public final Object bounds;
    public final Object stateRef;
    public final Serializable holder;
    public final Object cache;
    public final Object paint;

    public DrawFunction(Object obj, Object obj2, Object obj3, Serializable serializable, Object obj4, Object obj5, int i) {
        this.kind = i;
        this.ownerRef = obj;
        this.bounds = obj2;
        this.stateRef = obj3;
        this.holder = serializable;
        this.cache = obj4;
        this.paint = obj5;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                BorderSpec borderSpec = (BorderSpec) this.ownerRef;
                RoundedBounds outerBounds = (RoundedBounds) this.bounds;
                FloatHolder lastWidth = (FloatHolder) this.stateRef;
                FileRef pathHolder = (FileRef) this.holder;
                PlatformPath path = (PlatformPath) this.cache;
                BrushPaint brush = (BrushPaint) this.paint;
                DrawContext drawContext = (DrawContext) obj;
                float floatValue = Float.valueOf(((BorderStroke) borderSpec.widthState).width).floatValue();
                // a negative width is treated as zero.
                if (floatValue < 0.0f) {
                    floatValue = 0.0f;
                }
                // true when the two opposite strokes would meet. For example, width 30 on bounds
                // of 50 by 80 gives 60 > 50, so the outer shape is drawn solid with no inner hole.
                boolean z = 2.0f * floatValue > Math.min(Math.abs(outerBounds.getWidth()), Math.abs(outerBounds.getHeight()));
                // lastWidth and pathHolder persist across draws, so the path is rebuilt only when
                // the width has changed since the last build.
                if (lastWidth.value != floatValue) {
                    path.reset();
                    PlatformPath.addRoundedBounds(path, outerBounds);
                    if (!z) {
                        PlatformPath innerPath = PlatformPath.create();
                        float f = outerBounds.left;
                        float f2 = floatValue;
                        float f3 = outerBounds.top;
                        // the inner shape is inset by the width on every side, and each corner
                        // radius is reduced by shrinkRadius. For example, left 10 and width 4 give
                        // an inner left of 14.
                        PlatformPath.addRoundedBounds(innerPath, new RoundedBounds(f + f2, f3 + f2, outerBounds.right - f2, outerBounds.bottom - f2, RoundedBounds.shrinkRadius(f2, outerBounds.topLeftRadius), RoundedBounds.shrinkRadius(f2, outerBounds.topRightRadius), RoundedBounds.shrinkRadius(f2, outerBounds.bottomRightRadius), RoundedBounds.shrinkRadius(f2, outerBounds.bottomLeftRadius)));
                        path.combine(path, innerPath, 0);
                    }
                    pathHolder.value = path;
                    lastWidth.value = floatValue;
                }
                // throws if no path has been stored yet.
                Object e = pathHolder.value;
                e.getClass();
                DrawContext.drawPathDefault(drawContext, (PlatformPath) e, brush, 0.0f, null, null, 60);
                return unit;
            default:
                Placeable[] placeables = (Placeable[]) this.ownerRef;
                List list = (List) this.bounds;
                MeasureScope measuringScope = (MeasureScope) this.stateRef;
                IntRef widthRef = (IntRef) this.holder;
                IntRef heightRef = (IntRef) this.cache;
                BoxMeasurePolicy alignmentHolder = (BoxMeasurePolicy) this.paint;
                PlacementScope placingScope = (PlacementScope) obj;
                int i = 0;
                for (Placeable placeable : placeables) {
                    placeable.getClass();
                    // the list must hold at least as many entries as there are placeables.
                    // widthRef and heightRef are read at placement time, so any values written to
                    // them during measuring are used.
                    BoxLayout.placeInBox(placingScope, placeable, (Measurable) list.get(i), measuringScope.getLayoutDirection(), widthRef.element, heightRef.element, alignmentHolder.alignment);
                    i++;
                }
                return unit;
        }
    }
}
