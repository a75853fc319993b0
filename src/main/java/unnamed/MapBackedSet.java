/*
 * A mutable set whose elements are the keys of a BackingMap. Size, membership, add, clear and
 * iteration go straight to that map. Remove and the bulk operations call checkMutable first; the
 * bulk operations then run the parent class's element-by-element logic.
 */
package unnamed;

import kotlin.collections.AbstractMutableSet;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

public final class MapBackedSet extends AbstractMutableSet implements Serializable {
    public static final MapBackedSet EMPTY;
    public final BackingMap map;

    static {
        // The shared empty instance wraps BackingMap.EMPTY.
        EMPTY = new MapBackedSet(BackingMap.EMPTY);
    }

    @Override
    public final int getSize() {
        return this.map.length;
    }

    @Override
    public final boolean add(Object element) {
        // Reports true only when addKey returns zero or more.
        return this.map.addKey(element) >= 0;
    }

    @Override
    public final boolean addAll(Collection collection) {
        collection.getClass();
        this.map.checkMutable();
        return super.addAll(collection);
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object element) {
        return this.map.containsKey(element);
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        BackingMap backing = this.map;
        backing.getClass();
        return new MapIterator(backing, 1);
    }

    @Override
    public final boolean remove(Object element) {
        BackingMap backing = this.map;
        backing.checkMutable();
        // A negative index means the element is absent: false is returned and nothing is removed.
        int index = backing.indexOf(element);
        if (index < 0) {
            return false;
        }
        backing.removeAt(index);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        collection.getClass();
        this.map.checkMutable();
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        collection.getClass();
        this.map.checkMutable();
        return super.retainAll(collection);
    }

    public MapBackedSet(BackingMap map) {
        super();
        // Throws NullPointerException for a null map.
        map.getClass();
        this.map = map;
    }

    public MapBackedSet() {
        // The no-argument form starts from a new BackingMap built with 8.
        this(new BackingMap(8));
    }
}
