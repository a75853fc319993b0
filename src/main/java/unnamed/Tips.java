package unnamed;

import java.util.Collections;
import java.util.List;
import kotlin.Unit;

/**
 * The tooltip box under the readable names BottomSheetKt calls: rememberState is TooltipComposables.d and box is
 * TooltipComposables.c (the tooltip scaled and faded in and out by a transition). Here too are the parts of the
 * basic box (CardAndTooltipHelpers.c): its layout, the anchor taking the box's size and the tooltip set by the
 * positioner (the long press that shows the tooltip is TipLongPress).
 */
public final class Tips {
    private Tips() {
    }

    /** A tooltip state kept across recompositions (hidden, sharing the tooltips' mutex). */
    public static TipState rememberState(Composer composer) {
        return TooltipComposables.d(composer);
    }

    /**
     * box(positioner, tooltip, state, modifier, focusable, content); tooltip is called as
     * (scope, composer, changed), content as (composer, changed). Default bit 8: modifier.
     */
    public static void box(TipPositioner positioner, ComposableLambdaHolder tooltip, TipState state, Modifier modifier, boolean focusable,
            SuspendFunction2 content, Composer composer, int changed, int defaults) {
        ShrunkSuspendFunction2 anchor = content instanceof ShrunkSuspendFunction2 ? (ShrunkSuspendFunction2) content : content::invoke;
        TooltipComposables.c(positioner, tooltip, state, modifier, focusable, anchor, composer, changed, defaults);
    }

    /** Anchor (child 0) sets the size; the tooltip (child 1, if any) goes where the positioner says. */
    static final class TipBoxPolicy implements LayoutPolicy {
        final TipPositioner positioner;

        TipBoxPolicy(TipPositioner positioner) {
            this.positioner = positioner;
        }

        @Override
        public LayoutResult measure(MeasureScope scope, List measurables, long constraints) {
            Placeable anchor = ((Measurable) measurables.get(0)).measure(constraints);
            Placeable tip = measurables.size() > 1
                    ? ((Measurable) measurables.get(1)).measure(Constraints.create(0, Integer.MAX_VALUE, 0, Integer.MAX_VALUE)) : null;
            return scope.layout(anchor.width, anchor.height, Collections.emptyMap(), (LambdaFunction) placement -> {
                PlacementScope place = (PlacementScope) placement;
                place.placeRelative(anchor, 0, 0);
                if (tip != null) {
                    // The anchor's top in the window tells whether the tooltip fits above it.
                    int anchorTop = (int) Float.intBitsToFloat((int) ((Coordinates) scope).positionInRoot());
                    long at = positioner.position(anchor.width, anchor.height, anchorTop, tip.width, tip.height);
                    place.placeRelative(tip, (int) (at >> 32), (int) at);
                }
                return Unit.INSTANCE;
            });
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof TipBoxPolicy && ((TipBoxPolicy) other).positioner == positioner;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(positioner);
        }
    }
}
