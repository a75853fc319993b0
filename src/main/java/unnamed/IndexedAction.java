package unnamed;

import kotlin.Unit;

/** A placement block of a measure policy; kind 11 places its one child at the top start. */
public final class IndexedAction implements LambdaFunction {
    public final Object target;
    public final int kind;

    public IndexedAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        // Only kind 11 is handled. Other kinds fail instead of leaving the child unplaced.
        if (kind != 11) {
            throw new IllegalStateException("unknown placement kind " + kind);
        }
        ((PlacementScope) scope).placeRelative((Placeable) target, 0, 0);
        return Unit.INSTANCE;
    }
}
