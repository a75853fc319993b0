package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.RandomAccess;

/**
 * The list of kotlin's buildList: filled through add while it is being built, then frozen by
 * Helpers.build so that it reads as an ordinary read-only list (a later write throws).
 */
public final class BuiltList extends AbstractList<Object> implements RandomAccess {
    private final ArrayList<Object> elements = new ArrayList<>();
    private boolean readOnly;

    @Override
    public Object get(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }

    /** The number of elements (kotlin's size under the name the shrunk code reads). */
    public int getCount() {
        return elements.size();
    }

    @Override
    public void add(int index, Object element) {
        checkWritable();
        elements.add(index, element);
        // Bumping modCount on structural changes makes open iterators fail fast instead of reading
        // a shifted list.
        modCount++;
    }

    @Override
    public Object set(int index, Object element) {
        // set replaces an element in place and leaves the size alone, so it does not touch
        // modCount.
        checkWritable();
        return elements.set(index, element);
    }

    @Override
    public Object remove(int index) {
        checkWritable();
        modCount++;
        return elements.remove(index);
    }

    /** Ends the building: from now on the list cannot change. */
    BuiltList freeze() {
        // readOnly is never cleared once set, so every later add, set or remove throws.
        readOnly = true;
        return this;
    }

    private void checkWritable() {
        if (readOnly) {
            throw new UnsupportedOperationException("the list is built and read-only");
        }
    }
}
