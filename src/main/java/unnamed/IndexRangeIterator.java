/*
 * Counts up from first to last, inclusive. It compares with last before adding one, so a range
 * ending at Integer.MAX_VALUE stops without overflowing.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Steps through an IndexRange; the field hasNext says whether next() has a value left. */
public final class IndexRangeIterator implements Iterator<Integer> {
    private final int last;
    private int next;
    public boolean hasNext;

    public IndexRangeIterator(int first, int last) {
        this.last = last;
        this.next = first;
        this.hasNext = first <= last;
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }

    @Override
    public Integer next() {
        return nextInt();
    }

    public int nextInt() {
        if (!hasNext) {
            throw new NoSuchElementException();
        }
        int value = next;
        // After last is returned, hasNext turns false and next stays at last.
        if (value == last) {
            hasNext = false;
        } else {
            next = value + 1;
        }
        return value;
    }
}
