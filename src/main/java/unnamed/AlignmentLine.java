package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A named line (such as a text baseline) that a layout reports at a position; when several children
 * report it, merger combines their positions (Integer values) into one.
 */
public class AlignmentLine {
    public final Function2 merger;

    public AlignmentLine(Function2 merger) {
        this.merger = merger;
    }

    public final int merge(int a, int b) {
        return (Integer) merger.invoke(a, b);
    }
}
