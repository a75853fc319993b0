package unnamed;

import java.util.Map;

/**
 * Scope of a measure block: density and direction, and layout(...) to report the measured size
 * with the block that places the children.
 */
public interface MeasureScope extends IntrinsicScope {
    /** The result of a measure: size, alignment lines, rulers block (may be null), placement block. */
    LayoutResult layout(int width, int height, Map alignmentLines, LambdaFunction rulers, LambdaFunction placeAction);

    /**
     * This overload passes no rulers block (null).
     */
    default LayoutResult layout(int width, int height, Map alignmentLines, LambdaFunction placeAction) {
        return layout(width, height, alignmentLines, null, placeAction);
    }

    /**
     * This behaves the same as the five-argument layout, under another name.
     */
    default LayoutResult layoutWithAlignment(int width, int height, Map alignmentLines, LambdaFunction rulers,
            LambdaFunction placeAction) {
        return layout(width, height, alignmentLines, rulers, placeAction);
    }

    /**
     * This is the same as the four-argument layout, with no rulers.
     */
    default LayoutResult createLayout(int width, int height, Map alignmentLines, LambdaFunction placeAction) {
        return layout(width, height, alignmentLines, null, placeAction);
    }
}
