package unnamed;

import kotlin.Unit;

/**
 * The placement block of a node that reports exactly its one child's size: it places the child
 * at the node's origin. kind is the number the calling node gives its block; every kind places
 * the same way.
 */
public final class PlaceAction implements LambdaFunction {
    public final Placeable placeable;

    public PlaceAction(Placeable placeable, int kind) {
        this.placeable = placeable;
    }

    @Override
    public Object invoke(Object scope) {
        ((PlacementScope) scope).place(this.placeable, 0, 0);
        return Unit.INSTANCE;
    }
}
