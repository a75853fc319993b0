/*
 * Keeps the settings a sheet state was made with, so only the saved position is needed to rebuild
 * the holder.
 */
package unnamed;

import java.util.Set;

/** Rebuilds a sheet state at its saved position (the saver's restore half). */
public final class RestoreLambda implements LambdaFunction {
    public final Set positions;
    public final ActionFunction positionalThreshold;
    public final ActionFunction velocityThreshold;
    public final LambdaFunction confirmValueChange;

    public RestoreLambda(Set positions, ActionFunction positionalThreshold, ActionFunction velocityThreshold,
            LambdaFunction confirmValueChange) {
        this.positions = positions;
        this.positionalThreshold = positionalThreshold;
        this.velocityThreshold = velocityThreshold;
        this.confirmValueChange = confirmValueChange;
    }

    @Override
    public Object invoke(Object saved) {
        // The saved object must be a SheetPosition, or the cast throws ClassCastException; the
        // four stored settings are reused as they are.
        return new SheetStateHolder(positions, positionalThreshold, velocityThreshold, (SheetPosition) saved, confirmValueChange);
    }
}
