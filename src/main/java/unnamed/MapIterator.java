package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Walks a BackingMap's keys in order (mode 1, the only one a key map has); remove drops the last key. */
public final class MapIterator implements Iterator {
    private final BackingMap map;
    private int next;
    private int last = -1;

    public MapIterator(BackingMap map, int mode) {
        // Any mode other than 1 is rejected at construction.
        if (mode != 1) {
            throw new IllegalArgumentException("A BackingMap holds keys only");
        }
        this.map = map;
    }

    @Override
    public boolean hasNext() {
        // map.length is read on each call, so removals through this iterator are seen.
        return next < map.length;
    }

    @Override
    public Object next() {
        if (next >= map.length) {
            throw new NoSuchElementException();
        }
        // last records the key handed out, so remove() knows which index to drop.
        last = next++;
        return map.keyAt(last);
    }

    @Override
    public void remove() {
        if (last < 0) {
            throw new IllegalStateException();
        }
        map.removeAt(last);
        // next steps back to last, so the key that moves into that index is the next one handed
        // out.
        next = last;
        // Reset, so a second remove() without a next() throws.
        last = -1;
    }
}
