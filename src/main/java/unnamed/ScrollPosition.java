package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The scroll state of a scrolling container: the offset in pixels (0 to maxValue), the maximum
 * the content allows, and the interaction source of its drags. The offset is snapshot state, so
 * composition that reads it recomposes; the layout nodes that place content by it are asked to
 * place again when it changes. saver keeps the offset across recreation.
 */
public final class ScrollPosition implements ScrollableState {
    /** Saves the offset; restores a state at that offset. */
    public static final StateSaver saver = new StateSaver(
            (registry, state) -> ((ScrollPosition) state).getValue(),
            saved -> new ScrollPosition((Integer) saved));

    public final InteractionSourceHolder interactionSource = new InteractionSourceHolder();
    private final MutableValueState valueState;
    /**
     * This starts at Integer.MAX_VALUE so nothing is clamped before the first layout reports the
     * real maximum.
     */
    private final MutableValueState maxValueState = SnapshotStates.mutableIntStateOf(Integer.MAX_VALUE);
    /** The size of the visible part along the axis, in pixels. */
    public int viewportSize;
    /** Sub-pixel scroll not yet applied to the whole-pixel offset. */
    private float accumulator;
    private final List<LayoutNode> placedBy = new ArrayList<>();

    public ScrollPosition(int initial) {
        this.valueState = SnapshotStates.mutableIntStateOf(initial);
    }

    public int getValue() {
        return valueState.getIntValue();
    }

    public int getMaxValue() {
        return maxValueState.getIntValue();
    }

    /** Set by the layout once it knows how far the content reaches beyond the viewport. */
    public void setMaxValue(int maxValue) {
        // It writes only on a change, so a measure that finds the same maximum causes no state
        // write.
        if (maxValueState.getIntValue() != maxValue) {
            maxValueState.setIntValue(maxValue);
        }
        // Shrinking content pulls the offset back into range: offset 500 with a new maximum of 300
        // becomes 300.
        if (getValue() > maxValue) {
            setValue(maxValue);
        }
    }

    private void setValue(int value) {
        if (valueState.getIntValue() != value) {
            valueState.setIntValue(value);
            // This iterates over a copy, so the list may change while the nodes are notified.
            for (LayoutNode node : new ArrayList<>(placedBy)) {
                node.requestRelayout();
                node.invalidateDraw();
            }
        }
    }

    /**
     * Moves the offset by delta pixels (positive scrolls towards the end), stopping at 0 and at
     * maxValue; returns the part of delta that was used.
     */
    public float scrollBy(float delta) {
        // Example: value 10, accumulator 0.3 and delta 2.5 give exact 10.3 and target 12.8; the
        // offset becomes 13, the accumulator -0.2, and 2.5 is returned.
        float exact = getValue() + accumulator;
        // At an end less is used: at 0 with an accumulator of 0, a delta of -5 keeps the target at
        // 0 and returns 0.
        float target = Math.max(0.0f, Math.min(exact + delta, (float) getMaxValue()));
        int whole = Math.round(target);
        accumulator = target - whole;
        setValue(whole);
        return target - exact;
    }

    /** Jumps to an offset (clamped to 0..maxValue). */
    public void scrollTo(int value) {
        // The sub-pixel remainder is dropped, so a later scrollBy starts exactly at the new
        // offset.
        accumulator = 0.0f;
        setValue(Math.max(0, Math.min(value, getMaxValue())));
    }

    public boolean canScrollForward() {
        return getValue() < getMaxValue();
    }

    public boolean canScrollBackward() {
        return getValue() > 0;
    }

    /** A layout node that places content by this offset; it is placed again when the offset moves. */
    void addPlacedBy(LayoutNode node) {
        // Each node is held only once, so one remove undoes any number of adds.
        if (!placedBy.contains(node)) {
            placedBy.add(node);
        }
    }

    void removePlacedBy(LayoutNode node) {
        placedBy.remove(node);
    }
}
