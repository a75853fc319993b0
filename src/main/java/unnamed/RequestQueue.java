package unnamed;

import java.util.Arrays;
import java.util.Collection;

/**
 * A growable array (the input requests that wait for the next drain of a text input session); a
 * ListView of kind 1 shows it as a list.
 */
public final class RequestQueue {
    public Object[] elements;
    public int size;

    public RequestQueue(Object[] initial) {
        this.elements = initial;
    }

    private void grow(int needed) {
        if (needed > elements.length) {
            elements = Arrays.copyOf(elements, Math.max(Math.max(16, size * 2), needed));
        }
    }

    public void add(Object element) {
        grow(size + 1);
        elements[size++] = element;
    }

    public void insert(int index, Object element) {
        grow(size + 1);
        System.arraycopy(elements, index, elements, index + 1, size - index);
        elements[index] = element;
        size++;
    }

    public boolean addAll(int index, Collection collection) {
        if (collection.isEmpty()) {
            return false;
        }
        int count = collection.size();
        grow(size + count);
        System.arraycopy(elements, index, elements, index + count, size - index);
        for (Object element : collection) {
            elements[index++] = element;
        }
        size += count;
        return true;
    }

    public ImeRequest get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index " + index + " out of " + size);
        }
        return (ImeRequest) elements[index];
    }

    public int indexOf(Object element) {
        for (int i = 0; i < size; i++) {
            if (PathUtils.areEqual(element, elements[i])) {
                return i;
            }
        }
        return -1;
    }

    public boolean contains(Object element) {
        return indexOf(element) >= 0;
    }

    public Object removeAt(int index) {
        Object removed = elements[index];
        System.arraycopy(elements, index + 1, elements, index, size - index - 1);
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

    public int getSize() {
        return size;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public void clear() {
        Arrays.fill(elements, 0, size, null);
        size = 0;
    }
}
