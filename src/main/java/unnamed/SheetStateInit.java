/*
 * Keeps the arguments of a sheet state so that the state can be built later: invoke hands them to
 * a new SheetStateHolder, whose position starts at initial.
 */
package unnamed;

import java.util.Set;

/** Makes a fresh sheet state at its initial position (what rememberSaveable runs first time). */
public final class SheetStateInit implements ActionFunction {
    public final Set positions;
    public final ActionFunction positionalThreshold;
    public final ActionFunction velocityThreshold;
    public final SheetPosition initial;
    public final LambdaFunction confirmValueChange;

    public SheetStateInit(Set positions, ActionFunction positionalThreshold, ActionFunction velocityThreshold, SheetPosition initial,
            LambdaFunction confirmValueChange) {
        this.positions = positions;
        this.positionalThreshold = positionalThreshold;
        this.velocityThreshold = velocityThreshold;
        this.initial = initial;
        this.confirmValueChange = confirmValueChange;
    }

    @Override
    public Object invoke() {
        // Each call builds a separate holder, so two calls give two sheets whose positions move
        // independently; the caller keeps the one it uses.
        return new SheetStateHolder(positions, positionalThreshold, velocityThreshold, initial, confirmValueChange);
    }
}
