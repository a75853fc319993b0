package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * The states saved when several thread-local elements of a context were installed: each element
 * with the old state its update returned, in update order, so they can be restored in reverse.
 */
public final class ThreadStateRecord {
    public final CoroutineContext context;
    public final Object[] values;
    public final ThreadLocalElement[] elements;
    private int count;

    public ThreadStateRecord(int size, CoroutineContext context) {
        this.context = context;
        this.values = new Object[size];
        this.elements = new ThreadLocalElement[size];
    }

    /**
     * Call this at most size times; the next call indexes past the arrays and throws. values[i]
     * always pairs with elements[i].
     */
    public void append(ThreadLocalElement element, Object value) {
        values[count] = value;
        elements[count] = element;
        count++;
    }
}
