/*
 * Maps each index i of this range to from + i in the underlying ListView, so reads and writes land
 * on the view. add and remove shift the end by one, which keeps size() = to - from matching the
 * elements that were changed through this range.
 */
package unnamed;

import java.util.AbstractList;

/** The range fromIndex..toIndex of a ListView; changes go through to the view, and the end moves with them. */
public final class ListViewSubList extends AbstractList {
    private final ListView list;
    private final int from;
    private int to;

    public ListViewSubList(ListView list, int fromIndex, int toIndex, int kind) {
        this.list = list;
        this.from = fromIndex;
        this.to = toIndex;
    }

    @Override
    public Object get(int index) {
        // from + index is only looked up after the index is checked against this range's size, not
        // the view's.
        ListIndices.checkElementIndex(index, this);
        return list.get(from + index);
    }

    @Override
    public Object set(int index, Object element) {
        ListIndices.checkElementIndex(index, this);
        return list.set(from + index, element);
    }

    @Override
    public void add(int index, Object element) {
        // index == size() is allowed and appends at the end of the range. For example, with from 2
        // and to 5, add(3, x) inserts at view index 5 and makes to 6.
        if (index < 0 || index > size()) {
            throw new IndexOutOfBoundsException("Index " + index + " must be in 0.." + size());
        }
        list.add(from + index, element);
        to++;
    }

    @Override
    public Object remove(int index) {
        ListIndices.checkElementIndex(index, this);
        to--;
        return list.remove(from + index);
    }

    @Override
    public int size() {
        return to - from;
    }
}
