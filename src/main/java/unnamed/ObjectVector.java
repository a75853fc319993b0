package unnamed;

import java.util.Arrays;

/**
 * A growable array read directly by index loops: items holds the elements in [0, size), the rest
 * of the array is null.
 */
public final class ObjectVector {
    public Object[] items;
    public int size;

    public ObjectVector() {
        this(16);
    }

    public ObjectVector(int capacity) {
        // At least 1, so the doubling in add never stays at zero.
        this.items = new Object[Math.max(capacity, 1)];
    }

    public void add(Object element) {
        if (size == items.length) {
            // Doubles when full: 16 slots become 32.
            items = Arrays.copyOf(items, size * 2);
        }
        items[size++] = element;
    }

    /** Removes the first element equal to element; true when one was there. */
    public boolean remove(Object element) {
        for (int i = 0; i < size; i++) {
            if (PathUtils.areEqual(items[i], element)) {
                // Shifts the later elements down one place. Clearing the freed slot keeps
                // everything past size null.
                System.arraycopy(items, i + 1, items, i, size - i - 1);
                items[--size] = null;
                return true;
            }
        }
        return false;
    }

    public Object get(int index) {
        // Only the upper bound is checked here; a negative index throws from the array access
        // itself.
        if (index >= size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        }
        return items[index];
    }

    public void clear() {
        // Only the used slots are nulled; the capacity stays.
        Arrays.fill(items, 0, size, null);
        size = 0;
    }

    public boolean isEmpty() {
        return size == 0;
    }
}
