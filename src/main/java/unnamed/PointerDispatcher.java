/*
 * Keeps two maps keyed by pointer id that persist across calls: the hit path found when a pointer
 * goes down, and the pointer's last time and position. dispatch builds one change per pointer in
 * the event and takes its previous state from those maps. It collects every node on the active
 * paths and moves the changes into each node's coordinates. It then delivers the batches in the
 * Initial, Main and Final passes, and finally drops the paths of released pointers. cancelAll
 * empties both maps after notifying each affected node once.
 */
package unnamed;

import android.view.MotionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns the host view's MotionEvents into pointer events for the layout tree: a pointer going down
 * is hit-tested against the root, and that hit path (outermost node first) receives every event
 * of the pointer until it goes up or the stream is cancelled.
 */
public final class PointerDispatcher {
    /**
     * Set on down and removed after dispatching the event in which that pointer's change is no
     * longer pressed.
     */
    private final Map<Integer, List<PointerTarget>> paths = new HashMap<>();
    /**
     * Holds {event time, packed root position} for each pressed pointer; a missing entry makes
     * previousPressed false.
     */
    private final Map<Integer, long[]> previous = new HashMap<>();

    /** Dispatches one MotionEvent; returns whether any node got it. */
    public boolean dispatch(LayoutNode root, MotionEvent event) {
        int action = event.getActionMasked();
        // A cancel delivers no batch: nodes only get onCancelPointerInput, and the method still
        // returns true.
        if (action == MotionEvent.ACTION_CANCEL) {
            cancelAll();
            return true;
        }
        int actionIndex = event.getActionIndex();
        // The new pointer's path is stored first, so the same event already reaches it as a press.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
            int id = event.getPointerId(actionIndex);
            List<PointerTarget> hits = new ArrayList<>();
            root.hitTest(event.getX(actionIndex), event.getY(actionIndex), hits);
            paths.put(id, hits);
        }
        int type;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                type = PointerBatch.TYPE_PRESS;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                type = PointerBatch.TYPE_RELEASE;
                break;
            case MotionEvent.ACTION_MOVE:
                type = PointerBatch.TYPE_MOVE;
                break;
            default:
                type = PointerBatch.TYPE_UNKNOWN;
        }
        // Changes in root coordinates, one per pointer in the event.
        List<PointerChange> changes = new ArrayList<>();
        long now = event.getEventTime();
        for (int i = 0; i < event.getPointerCount(); i++) {
            int id = event.getPointerId(i);
            // Only the pointer at actionIndex is released. With two fingers down and index 1
            // lifting, index 1 gets pressed false and index 0 stays pressed.
            boolean released = (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) && i == actionIndex;
            boolean pressedNow = !released;
            long position = PointerChange.offset(event.getX(i), event.getY(i));
            long[] prev = previous.get(id);
            boolean wasPressed = prev != null;
            // A pointer with no stored entry gets previous time and position equal to the current
            // ones, so its positionChange is (0, 0).
            long prevTime = prev != null ? prev[0] : now;
            long prevPos = prev != null ? prev[1] : position;
            List<HistoricalSample> history = new ArrayList<>();
            for (int h = 0; h < event.getHistorySize(); h++) {
                history.add(new HistoricalSample(event.getHistoricalEventTime(h),
                        PointerChange.offset(event.getHistoricalX(i, h), event.getHistoricalY(i, h))));
            }
            changes.add(new PointerChange(id, now, position, pressedNow, prevTime, prevPos, wasPressed,
                    toolType(event.getToolType(i)), history));
            // Stored values become the next event's previous ones; a released pointer is forgotten
            // so a later down counts as new.
            if (pressedNow) {
                previous.put(id, new long[] {now, position});
            } else {
                previous.remove(id);
            }
        }
        // Every node on any pointer's hit path gets the event once, with the changes moved into its
        // own coordinates.
        List<PointerTarget> targets = new ArrayList<>();
        // A node on several pointers' paths is added once, in the order first met, so it gets one
        // batch holding every change.
        for (PointerChange change : changes) {
            List<PointerTarget> path = paths.get((int) change.pointerId);
            if (path == null) {
                continue;
            }
            for (PointerTarget t : path) {
                if (!containsNode(targets, t.node)) {
                    targets.add(t);
                }
            }
        }
        // Counted before delivery, so detached targets still make this true.
        boolean delivered = !targets.isEmpty();
        dispatchPasses(targets, changes, type);
        // Paths are dropped only after delivery, so the nodes still see the release.
        for (PointerChange change : changes) {
            if (!change.pressed) {
                paths.remove((int) change.pointerId);
            }
        }
        return delivered;
    }

    private static boolean containsNode(List<PointerTarget> targets, PointerInputNode node) {
        for (PointerTarget t : targets) {
            if (t.node == node) {
                return true;
            }
        }
        return false;
    }

    private static void dispatchPasses(List<PointerTarget> targets, List<PointerChange> changes, int type) {
        List<PointerBatch> local = new ArrayList<>(targets.size());
        for (PointerTarget t : targets) {
            // The changes are moved by the coordinator's root origin: origin (100, 50) turns root
            // position (130, 70) into (30, 20). Each copy shares its consumed flag with the root
            // change.
            long origin = t.coordinator.positionInRoot();
            float dx = PointerChange.x(origin);
            float dy = PointerChange.y(origin);
            List<PointerChange> moved = new ArrayList<>(changes.size());
            for (PointerChange c : changes) {
                moved.add(c.translated(dx, dy));
            }
            local.add(new PointerBatch(moved, type));
        }
        for (int i = 0; i < targets.size(); i++) {
            deliver(targets.get(i), local.get(i), EventPass.Initial);
        }
        // Main runs in reverse, innermost node first, so inner nodes can consume a change before
        // outer ones see it.
        for (int i = targets.size() - 1; i >= 0; i--) {
            deliver(targets.get(i), local.get(i), EventPass.Main);
        }
        for (int i = 0; i < targets.size(); i++) {
            deliver(targets.get(i), local.get(i), EventPass.Final);
        }
    }

    private static void deliver(PointerTarget target, PointerBatch batch, EventPass pass) {
        // Detached nodes are skipped in every pass.
        if (((ElementState) target.node).isAttached) {
            target.node.onPointerEvent(batch, pass, target.coordinator.getSize());
        }
    }

    /** Cancels every gesture in progress. */
    public void cancelAll() {
        List<PointerInputNode> seen = new ArrayList<>();
        for (List<PointerTarget> path : paths.values()) {
            for (PointerTarget t : path) {
                // A node on several paths is cancelled only once.
                if (!seen.contains(t.node)) {
                    seen.add(t.node);
                    t.node.onCancelPointerInput();
                }
            }
        }
        paths.clear();
        previous.clear();
    }

    private static int toolType(int androidToolType) {
        switch (androidToolType) {
            case MotionEvent.TOOL_TYPE_FINGER:
                return 1;
            case MotionEvent.TOOL_TYPE_MOUSE:
                return 2;
            case MotionEvent.TOOL_TYPE_STYLUS:
                return 3;
            case MotionEvent.TOOL_TYPE_ERASER:
                return 4;
            default:
                // Tool types other than finger, mouse, stylus and eraser become 0.
                return 0;
        }
    }
}
