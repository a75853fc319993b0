package unnamed;

import android.os.Handler;
import android.os.Looper;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;

/**
 * The tooltip box under the readable names BottomSheetKt calls: rememberState is ml2.d and box is
 * ml2.c (the tooltip scaled and faded in and out by a transition). Here too are the parts of the
 * basic box (qq0.c): its layout, the anchor taking the box's size and the tooltip set by the
 * positioner, and the long press that shows the tooltip.
 */
public final class Tips {
    private static final long LONG_PRESS_MILLIS = 500L;

    private Tips() {
    }

    /** A tooltip state kept across recompositions (hidden, sharing the tooltips' mutex). */
    public static TipState rememberState(Composer composer) {
        return ml2.d(composer);
    }

    /**
     * box(positioner, tooltip, state, modifier, focusable, content); tooltip is called as
     * (scope, composer, changed), content as (composer, changed). Default bit 8: modifier.
     */
    public static void box(TipPositioner positioner, ComposableLambdaHolder tooltip, TipState state, Modifier modifier, boolean focusable,
            SuspendFunction2 content, Composer composer, int changed, int defaults) {
        oe0 anchor = content instanceof oe0 ? (oe0) content : content::invoke;
        ml2.c(positioner, tooltip, state, modifier, focusable, anchor, composer, changed, defaults);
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
                    long at = positioner.position(anchor.width, anchor.height, Integer.MAX_VALUE / 2, tip.width, tip.height);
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

    /** Shows the state's tooltip when a press on the node lasts the long-press time. */
    static final class LongPressElement extends ElementNode {
        final TipState state;

        LongPressElement(TipState state) {
            this.state = state;
        }

        @Override
        public ElementState create() {
            return new LongPressNode(state);
        }

        @Override
        public void update(ElementState node) {
            ((LongPressNode) node).state = state;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof LongPressElement && ((LongPressElement) other).state == state;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(state);
        }
    }

    /** Watches presses without consuming them, so taps still reach the anchor. */
    static final class LongPressNode extends ElementState implements PointerInputNode {
        TipState state;
        private long downPointer = -1;
        private Handler handler;
        private final Runnable fire = () -> {
            downPointer = -1;
            state.show();
        };

        LongPressNode(TipState state) {
            this.state = state;
        }

        @Override
        public void onPointerEvent(PointerBatch event, EventPass pass, long bounds) {
            if (pass != EventPass.Main) {
                return;
            }
            for (PointerChange change : event.events) {
                if (downPointer < 0) {
                    if (change.changedToDownIgnoreConsumed() && !change.isOutOfBounds(bounds) && Looper.getMainLooper() != null) {
                        downPointer = change.pointerId;
                        if (handler == null) {
                            handler = new Handler(Looper.getMainLooper());
                        }
                        handler.postDelayed(fire, LONG_PRESS_MILLIS);
                    }
                } else if (change.pointerId == downPointer && (!change.pressed || change.isOutOfBounds(bounds))) {
                    cancel();
                }
            }
        }

        @Override
        public void onCancelPointerInput() {
            cancel();
        }

        private void cancel() {
            downPointer = -1;
            if (handler != null) {
                handler.removeCallbacks(fire);
            }
        }
    }
}
