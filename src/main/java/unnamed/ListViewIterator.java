/*
 * A cursor over a ListView that reads and changes the list through its get, set, add and remove.
 * The kind argument is accepted but never stored.
 */
package unnamed;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/** The list iterator of a ListView, starting at start; kind is the view's (0 array list, 1 queue). */
public final class ListViewIterator implements ListIterator {
    private final ListView list;
    private int index;
    /**
     * Index of the element last returned by next or previous; -1 after remove or add, so set and
     * remove then throw.
     */
    private int last = -1;

    public ListViewIterator(ListView list, int start, int kind) {
        this.list = list;
        this.index = start;
    }

    @Override
    public boolean hasNext() {
        return index < list.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        last = index;
        return list.get(index++);
    }

    @Override
    public boolean hasPrevious() {
        return index > 0;
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        last = --index;
        return list.get(index);
    }

    @Override
    public int nextIndex() {
        return index;
    }

    @Override
    public int previousIndex() {
        return index - 1;
    }

    @Override
    public void remove() {
        if (last < 0) {
            throw new IllegalStateException();
        }
        list.remove(last);
        // After next, the cursor steps back onto the gap the removed element left; after previous,
        // last equals index, so it stays.
        index = last;
        last = -1;
    }

    @Override
    public void set(Object element) {
        if (last < 0) {
            throw new IllegalStateException();
        }
        list.set(last, element);
    }

    @Override
    public void add(Object element) {
        // Inserts before the cursor and moves past the new element, so a following next returns
        // the element that was there before.
        list.add(index++, element);
        last = -1;
    }
}
