package unnamed;

import kotlin.jvm.functions.Function2;

/** An alignment line that runs horizontally, so its position is a y offset (e.g. a baseline). */
public final class HorizontalAlignmentLine extends AlignmentLine {
    public HorizontalAlignmentLine(Function2 merger) {
        // The merger passes on unchanged. This type only marks the line horizontal.
        super(merger);
    }
}
