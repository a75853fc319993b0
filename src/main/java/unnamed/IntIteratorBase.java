package unnamed;

import kotlin.collections.IntIterator;

/** An iterator over ints that hands them out unboxed (nextInt); next() boxes what nextInt gives. */
public abstract class IntIteratorBase extends IntIterator {
}
