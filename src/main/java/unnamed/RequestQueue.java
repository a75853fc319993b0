package unnamed;

import java.util.Collection;

/**
 * A growable array (the input requests that wait for the next drain of a text input session); a
 * ListView of kind 1 shows it as a list.
 */
public final class RequestQueue extends ArrayBackedList {
    public RequestQueue(Object[] initial) {
        super(initial);
    }

    private void grow(int needed) {
        if (needed > elements.length) {
            ensureCapacity(needed, elements);
        }
    }

    public void insert(int index, Object element) {
        grow(size + 1);
        // Shifts the tail right by one. index must lie in 0..size, or arraycopy throws; index
        // equal to size appends.
        System.arraycopy(elements, index, elements, index + 1, size - index);
        elements[index] = element;
        size++;
    }

    public boolean addAll(int index, Collection collection) {
        // An empty collection shifts nothing and reports no change.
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

    @Override
    public ImeRequest get(int index) {
        // Every element must be an ImeRequest; any other element fails here with
        // ClassCastException.
        return (ImeRequest) super.get(index);
    }

    public boolean contains(Object element) {
        return indexOf(element) >= 0;
    }

    public int getSize() {
        return size;
    }
}
