package unnamed;

import android.view.WindowInsetsAnimation;

/**
 * The bounds an insets animation moves between: the smallest (lowerBound) and the largest
 * (upperBound) insets on each side while it runs.
 */
public final class InsetsBoundsPair {
    public final EdgeInsets lowerBound;
    public final EdgeInsets upperBound;

    public InsetsBoundsPair(EdgeInsets lowerBound, EdgeInsets upperBound) {
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }

    /** The platform's bounds (API 30 and up). */
    public InsetsBoundsPair(WindowInsetsAnimation.Bounds bounds) {
        // Reads both ends of the platform bounds, so this constructor is only usable from API 30.
        this(EdgeInsets.fromInsets(bounds.getLowerBound()), EdgeInsets.fromInsets(bounds.getUpperBound()));
    }

    /**
     * Builds the platform bounds from both ends; WindowInsetsAnimation.Bounds exists only from API
     * 30.
     */
    public WindowInsetsAnimation.Bounds toPlatform() {
        return new WindowInsetsAnimation.Bounds(lowerBound.toInsets(), upperBound.toInsets());
    }
}
