package unnamed;

/** A range of ints from first to last, both included (empty when last < first), iterated upward. */
public final class IndexRange implements Iterable<Integer> {
    public final int first;
    public final int last;

    public IndexRange(int first, int last) {
        this.first = first;
        this.last = last;
    }

    /** The first index, as Kotlin callers read it (range.start). */
    public int getStart() {
        return first;
    }

    /** The last index, included, as Kotlin callers read it (range.end). */
    public int getEnd() {
        return last;
    }

    public boolean isEmpty() {
        // first == last is a one-element range, e.g. 3..3. Only last < first is empty.
        return first > last;
    }

    public boolean contains(int value) {
        // Both ends count: 2..4 contains 2, 3 and 4.
        return first <= value && value <= last;
    }

    @Override
    public IndexRangeIterator iterator() {
        return new IndexRangeIterator(first, last);
    }

    @Override
    public String toString() {
        return first + ".." + last;
    }
}
