package unnamed;

/**
 * Recognises taps over its layout node: a press that starts inside the bounds and is released
 * inside them without moving further than the touch slop calls onClick. Pressing and releasing are
 * consumed so that outer clickables do not also fire. Disabled nodes ignore pointers. For
 * semantics the node is one control with what it contains (its descendants' properties merge
 * into it), with its click action while enabled and its role.
 */
public class ClickNode extends ElementState implements PointerInputNode, PropertyNode {
    /** Touch slop in dp: movement up to this far still counts as a tap. */
    public static final float TOUCH_SLOP_DP = 8.0f;

    public ActionFunction onClick;
    public boolean enabled;
    /** The SemanticRole the clickable gives its node (null for none). */
    public Object role;
    /** Whether a press that may become a tap is in progress. */
    public boolean pressed;
    private long downPosition;
    /**
     * A negative value means no press is being tracked.
     */
    private long downPointer = -1;

    public ClickNode(ActionFunction onClick, boolean enabled) {
        this.onClick = onClick;
        this.enabled = enabled;
    }

    /** Takes new values from the element; a disabled node drops a press in progress. */
    public void update(ActionFunction onClick, boolean enabled) {
        this.onClick = onClick;
        // onClick is always replaced, but enabled acts only when it changes, and only disabling
        // drops a press.
        if (this.enabled != enabled) {
            this.enabled = enabled;
            if (!enabled) {
                resetPress();
            }
        }
    }

    @Override
    public void onPointerEvent(PointerBatch event, EventPass pass, long bounds) {
        // Only the main pass is handled, so each event is looked at once.
        if (!enabled || pass != EventPass.Main) {
            return;
        }
        for (PointerChange change : event.events) {
            // Only a down inside the bounds starts a press; other pointers are ignored until it
            // ends.
            if (downPointer < 0) {
                if (change.changedToDown() && !change.isOutOfBounds(bounds)) {
                    downPointer = change.pointerId;
                    downPosition = change.position;
                    pressed = true;
                    // The down is consumed so outer clickables don't start a press of their own.
                    change.consume();
                    onPressChanged(true);
                }
                continue;
            }
            if (change.pointerId != downPointer) {
                continue;
            }
            // The IgnoreConsumed check still ends the press when the release was consumed; taken
            // then stops the click.
            if (change.changedToUpIgnoreConsumed()) {
                boolean inside = !change.isOutOfBounds(bounds);
                boolean taken = change.isConsumed();
                // The press is reset before onClick, so a handler that changes this node sees no
                // press in progress.
                resetPress();
                if (inside && !taken) {
                    change.consume();
                    onClick.invoke();
                }
            } else if (change.isConsumed() || movedBeyondSlop(change)) {
                resetPress();
            }
        }
    }

    private boolean movedBeyondSlop(PointerChange change) {
        float dx = PointerChange.x(change.position) - PointerChange.x(downPosition);
        float dy = PointerChange.y(change.position) - PointerChange.y(downPosition);
        // At a scale of 2.75, 8dp gives 22px; without a layout node the slop is 8px.
        float slop = TOUCH_SLOP_DP * (layoutNode != null ? layoutNode.density.getScaleFactor() : 1.0f);
        // Comparing squared distances avoids a square root.
        return dx * dx + dy * dy > slop * slop;
    }

    private void resetPress() {
        boolean was = pressed;
        // pressed is cleared before the callback, which runs only on a real change, so repeated
        // resets notify once.
        pressed = false;
        downPointer = -1;
        if (was) {
            onPressChanged(false);
        }
    }

    /** Called when the press state changes (for press indications); does nothing by default. */
    protected void onPressChanged(boolean pressed) {
    }

    @Override
    public void onCancelPointerInput() {
        resetPress();
    }

    @Override
    public void onDetach() {
        resetPress();
    }

    @Override
    public boolean mergesDescendants() {
        return true;
    }

    @Override
    public boolean clearsProperties() {
        return false;
    }

    @Override
    public void applyProperties(NodeCallback receiver) {
        // A disabled node exposes no click action, but its role is still given.
        if (enabled) {
            receiver.accept(NodeKeys.ON_CLICK, onClick);
        }
        if (role != null) {
            receiver.accept(NodeKeys.ROLE, role);
        }
    }
}
