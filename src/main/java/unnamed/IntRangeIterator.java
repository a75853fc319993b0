/*
 * Iterates ints from first toward last by step, including last, and ends when the current value
 * equals last.
 */
package unnamed;

public final class IntRangeIterator extends IntIteratorBase {
    public boolean hasNextValue;
    public final int step;
    public int nextValue;
    public final int last;

    public IntRangeIterator(int first, int last, int step) {
        super();
        this.step = step;
        this.last = last;
        // An empty range, such as first 5, last 1, step 1, starts exhausted with nextValue parked
        // at last.
        boolean inRange = step > 0 ? first <= last : first >= last;
        this.hasNextValue = inRange;
        int nextVal = !inRange ? last : first;
        this.nextValue = nextVal;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNextValue;
    }

    @Override
    public final int nextInt() {
        int value = this.nextValue;
        // Example: first 1, last 7, step 3 yields 1, 4, 7; one more call reaches
        // reportNoSuchElement and returns 0 if that call returns.
        if (value == this.last) {
            if (this.hasNextValue) {
                this.hasNextValue = false;
            } else {
                ErrorReporter.reportNoSuchElement();
                return 0;
            }
        } else {
            this.nextValue = this.step + value;
        }
        return value;
    }
}
