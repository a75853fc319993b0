package unnamed;

import java.util.Set;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * A bottom sheet's state: the position it rests at (snapshot state, so the sheet recomposes) out
 * of the positions it may take. Moves go through confirmValueChange, which may refuse them; the
 * suspend calls show (part way up when allowed, else fully), expand, partialExpand and hide
 * return once the sheet is there. The thresholds turn a drag's distance (px) and fling speed
 * (px/s) into a move to the next position.
 */
public final class SheetStateHolder {
    public final Set positions;
    public final ActionFunction positionalThreshold;
    public final ActionFunction velocityThreshold;
    public final LambdaFunction confirmValueChange;
    private final MutableState current;

    public SheetStateHolder(Set positions, ActionFunction positionalThreshold, ActionFunction velocityThreshold, SheetPosition initial,
            LambdaFunction confirmValueChange) {
        this.positions = positions;
        this.positionalThreshold = positionalThreshold;
        this.velocityThreshold = velocityThreshold;
        this.confirmValueChange = confirmValueChange;
        this.current = SnapshotStates.mutableStateOf(initial);
    }

    public SheetPosition getCurrentValue() {
        return (SheetPosition) current.getValue();
    }

    public boolean isVisible() {
        return getCurrentValue() != SheetPosition.Hidden;
    }

    public boolean hasAnchorFor(SheetPosition position) {
        return positions.contains(position);
    }

    /** Moves to position if the sheet has it and the move is confirmed; true when it moved. */
    public boolean moveTo(SheetPosition position) {
        // A position the sheet lacks, or the one it already rests at, returns false without asking
        // confirmValueChange.
        if (!hasAnchorFor(position) || getCurrentValue() == position) {
            return false;
        }
        // Anything but Boolean.TRUE refuses the move, null included.
        if (confirmValueChange != null && !Boolean.TRUE.equals(confirmValueChange.invoke(position))) {
            return false;
        }
        // A snapshot write, so readers of the position recompose.
        current.setValue(position);
        return true;
    }

    public Object snapTo(SheetPosition position, Continuation continuation) {
        // The suspend calls finish at once: the position is set with no animation, and a refused
        // move is ignored.
        moveTo(position);
        return Unit.INSTANCE;
    }

    public Object show(Continuation continuation) {
        // Part way up is preferred; when the sheet has no such position it goes straight to
        // Expanded.
        moveTo(hasAnchorFor(SheetPosition.PartiallyExpanded) ? SheetPosition.PartiallyExpanded : SheetPosition.Expanded);
        return Unit.INSTANCE;
    }

    public Object expand(Continuation continuation) {
        moveTo(SheetPosition.Expanded);
        return Unit.INSTANCE;
    }

    public Object partialExpand(Continuation continuation) {
        moveTo(SheetPosition.PartiallyExpanded);
        return Unit.INSTANCE;
    }

    public Object hide(Continuation continuation) {
        moveTo(SheetPosition.Hidden);
        return Unit.INSTANCE;
    }

    /**
     * Where a drag that ended dragged px downwards (negative: upwards) at velocity px/s leaves
     * the sheet: one position on when the drag passes the distance threshold or the fling the
     * speed threshold, else where it was.
     */
    public SheetPosition settle(float dragged, float velocity) {
        float distance = ((Float) positionalThreshold.invoke()).floatValue();
        float speed = ((Float) velocityThreshold.invoke()).floatValue();
        // When the drag and the fling point opposite ways, down wins (step -1), e.g. dragged -10
        // at velocity 200 with speed 125.
        boolean down = dragged > 0 || velocity > speed;
        boolean up = dragged < 0 || velocity < -speed;
        // Below both thresholds the sheet stays, e.g. distance 56 and speed 125: a 30 px drag at
        // 100 px/s changes nothing.
        if (Math.abs(dragged) < distance && Math.abs(velocity) < speed) {
            return getCurrentValue();
        }
        SheetPosition[] order = SheetPosition.values();
        int index = getCurrentValue().ordinal();
        // Down moves towards Hidden, up towards Expanded. Positions the sheet lacks are skipped,
        // e.g. from Expanded going down without PartiallyExpanded it lands on Hidden.
        int step = down ? -1 : up ? 1 : 0;
        for (int i = index + step; i >= 0 && i < order.length; i += step) {
            // Step 0 happens only with dragged 0 and a velocity exactly at ±speed: there is no
            // direction, so the sheet stays.
            if (step == 0) break;
            if (hasAnchorFor(order[i])) {
                return order[i];
            }
        }
        // No position lies further in that direction, so the sheet stays where it is.
        return getCurrentValue();
    }
}
