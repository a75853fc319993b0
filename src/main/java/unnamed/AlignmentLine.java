package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A named line (such as a text baseline) that a layout reports at a position; when several children
 * report it, merger combines their positions (Integer values) into one.
 */
public class AlignmentLine {
    public final Merger merger;

    public AlignmentLine(Function2 merger) {
        // The merger is wrapped as a Merger so it can be called through merge.
        this.merger = merger::invoke;
    }

    /** Combines two positions of the line (Integer values) into the one the owner reports. */
    public interface Merger extends Function2 {
        default Object merge(Object a, Object b) {
            return invoke(a, b);
        }
    }

    public final int merge(int a, int b) {
        // The result is unboxed, so the merger must return an Integer; null throws here.
        return (Integer) merger.invoke(a, b);
    }
}
