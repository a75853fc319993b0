package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/** Hands out ids in sequence; 0 stands for "no id" and is never handed out. */
public final class Counter {
    /**
     * Starts at 1 so the first id handed out is never the reserved 0.
     */
    public final AtomicLong sequence = new AtomicLong(1L);
}
