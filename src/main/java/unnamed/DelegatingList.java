/*
 * Abstract list base whose size comes from count, with subclasses supplying the count and element
 * access through elementAt.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMutableList;
import java.util.AbstractList;

import java.util.List;

public abstract class DelegatingList extends AbstractList implements List, KMutableList {
    public DelegatingList() {}

    public abstract int count();
    public abstract Object elementAt(int index);

    /**
     * size simply forwards to count.
     */
    @Override
    public final int size() {
        return this.count();
    }

    @Override
    public final Object remove(int index) {
        return this.elementAt(index);
    }

    public DelegatingList(int capacity) {}
}
