/*
 * Placement callback for one cell. It asks the alignment function for an offset within the space
 * left around the cell, using the layout direction, and places the cell at that offset. startIndex
 * and lineIndex serve as the available width and height.
 */
package unnamed;

public final class PlacementAction implements LambdaFunction {
    public final MeasureScopeOwner measureScope;
    public final int startIndex;
    public final CellInfo cell;
    public final int lineIndex;
    public final MeasureContext measureContext;

    public PlacementAction(MeasureScopeOwner measureScopeOwner, int startIndex, CellInfo cellInfo, int lineIndex, MeasureContext measureContext) {
        this.measureScope = measureScopeOwner;
        this.startIndex = startIndex;
        this.cell = cellInfo;
        this.lineIndex = lineIndex;
        this.measureContext = measureContext;
    }

    @Override
    public final Object invoke(Object obj) {
        PlaceableScope placeableScope = (PlaceableScope) obj;
        SuspendFunction2 alignment = this.measureScope.alignment;
        CellInfo cellInfo = this.cell;
        int width = cellInfo.width;
        int height = cellInfo.height;
        MeasureContext context = this.measureContext;
        // Packs the remaining horizontal and vertical space into one long (high and low 32 bits).
        PlaceableScope.place(placeableScope, cellInfo, ((AlignedOffset) alignment.invoke(new ConstraintsArg(((((long) (this.lineIndex - height)) & 4294967295L) | ((((long) (this.startIndex - width)) & 4294967295L) << 32))), context.getLayoutDirection())).offset);
        return UnitValue.INSTANCE;
    }
}
