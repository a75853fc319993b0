/*
 * Keeps objects in elements[0, size), growing the array when add needs room and shifting the tail
 * left on removal. get checks the index, and set and removeAt go through it, so an index outside
 * [0, size) throws before any write.
 */
package unnamed;

import java.util.Arrays;

/** A growable list of objects over an array (elements, size); a ListView of kind 0 shows it as a list. */
public class ArrayBackedList {
    public Object[] elements;
    public int size;

    public ArrayBackedList(int initialCapacity) {
        this(new Object[initialCapacity]);
    }

    public ArrayBackedList(Object[] initial) {
        this.elements = initial;
    }

    /** Grows the array (oldElements, the current one) to hold at least capacity, by half again at least. */
    public void ensureCapacity(int capacity, Object[] oldElements) {
        // With 4 slots and capacity 5 the new length is max(5, 6) = 6; an empty array grows to
        // max(capacity, 0), just what was asked.
        elements = Arrays.copyOf(oldElements, Math.max(capacity, oldElements.length * 3 / 2));
    }

    public void throwIndexOutOfBounds(int index) {
        throw new IndexOutOfBoundsException("Index " + index + " must be in 0.." + size);
    }

    public void add(Object element) {
        if (elements.length < size + 1) {
            ensureCapacity(size + 1, elements);
        }
        elements[size++] = element;
    }

    public Object get(int index) {
        if (index < 0 || index >= size) {
            throwIndexOutOfBounds(index);
        }
        return elements[index];
    }

    public Object set(int index, Object element) {
        Object previous = get(index);
        elements[index] = element;
        return previous;
    }

    public int indexOf(Object element) {
        for (int i = 0; i < size; i++) {
            if (PathUtils.areEqual(element, elements[i])) {
                return i;
            }
        }
        return -1;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public Object removeAt(int index) {
        Object removed = get(index);
        // Moves the elements after index one place left; removing index 1 of size 4 copies 2
        // elements.
        System.arraycopy(elements, index + 1, elements, index, size - index - 1);
        // Nulls the freed last slot so the array keeps no reference to the removed element.
        elements[--size] = null;
        return removed;
    }

    public boolean remove(Object element) {
        int index = indexOf(element);
        if (index < 0) {
            return false;
        }
        removeAt(index);
        return true;
    }

    public void clear() {
        // Only the used slots are nulled; the capacity stays.
        Arrays.fill(elements, 0, size, null);
        size = 0;
    }
}
