package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * What a measure returns: the size, the alignment lines it provides, and placeChildren() which
 * runs the placement block. Implementations define either placeChildren or place, and either
 * getAlignmentLines or getValues.
 */
public interface LayoutResult {
    int getWidth();

    int getHeight();

    /**
     * Overriding neither method yields no alignment lines. Overriding neither placeChildren nor
     * place places nothing.
     */
    default Map getAlignmentLines() {
        return getValues();
    }

    default Map getValues() {
        return Collections.emptyMap();
    }

    default void placeChildren() {
        place();
    }

    default void place() {
    }

    /** The rulers block given to layout(...), if any. */
    default LambdaFunction getPlacementBlock() {
        return null;
    }
}
