package unnamed;

/**
 * Scroll modifiers: verticalScroll / horizontalScroll make a container whose content scrolls
 * with drags (a scrollable element driving a scrolling layout, both on one state), and
 * rememberScrollState keeps that state in the composition and across recreation.
 */
public final class Scrolling {
    private Scrolling() {
    }

    /** A scroll state starting at 0, kept by rememberSaveable. */
    public static ScrollPosition rememberScrollState(Composer composer) {
        // There are no inputs, so the state is never replaced on recomposition; the saver restores
        // the offset after recreation.
        return (ScrollPosition) SaveableState.rememberSaveable(new Object[0], ScrollPosition.saver,
                () -> new ScrollPosition(0), composer, 0);
    }

    public static Modifier verticalScroll(Modifier modifier, ScrollPosition state, boolean enabled) {
        return scroll(modifier, state, enabled, true);
    }

    public static Modifier horizontalScroll(Modifier modifier, ScrollPosition state, boolean enabled) {
        return scroll(modifier, state, enabled, false);
    }

    private static Modifier scroll(Modifier modifier, ScrollPosition state, boolean enabled, boolean vertical) {
        ScrollAxis axis = vertical ? ScrollAxis.Vertical : ScrollAxis.Horizontal;
        // Both elements share one state: the scrollable writes the offset, and the layout reads it
        // and reports maxValue back. Passing true makes the content follow the finger.
        return modifier.then(new ScrollableElement(null, null, null, state.interactionSource, axis, state, true, enabled))
                .then(new ScrollingLayoutElement(state, vertical));
    }
}
