/*
 * Immutable pair of a current float value and a ClosedFloatRange, with value-based equality and a
 * text form that always reports steps=0. ZERO holds current 0 and a range built from 0.
 */
package unnamed;

public final class ProgressBarRangeInfo {
    public static final ProgressBarRangeInfo ZERO = new ProgressBarRangeInfo(0.0f, new ClosedFloatRange(0.0f));
    public final float current;
    public final ClosedFloatRange range;

    public ProgressBarRangeInfo(float f, ClosedFloatRange range) {
        this.current = f;
        this.range = range;
        // The fields are assigned first, then NaN is rejected by reporting the message and
        // throwing. A constructed instance therefore never holds NaN, and equals can compare
        // current with ==.
        if (Float.isNaN(f)) {
            ErrorReporter.report("current must not be NaN");
            throw null;
        }
    }

    public final ClosedFloatRange getRange() {
        return this.range;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ProgressBarRangeInfo) {
            ProgressBarRangeInfo progressBarRangeInfo = (ProgressBarRangeInfo) obj;
            if (this.current == progressBarRangeInfo.current && this.range.equals(progressBarRangeInfo.range)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the range hash with the current value's Float.hashCode times 31; the trailing
        // multiply by 31 adds no further term, consistent with steps being 0.
        return (this.range.hashCode() + (Float.hashCode(this.current) * 31)) * 31;
    }

    @Override
    public final String toString() {
        return "ProgressBarRangeInfo(current=" + this.current + ", range=" + this.range + ", steps=0)";
    }
}
