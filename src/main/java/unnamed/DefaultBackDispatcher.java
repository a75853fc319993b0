package unnamed;

import java.util.concurrent.ThreadLocalRandom;

/**
 * The random source on platforms whose ThreadLocalRandom can be used directly (SDK 34 and up, or
 * a plain JVM): each draw goes to the current thread's ThreadLocalRandom, ranges included.
 */
public final class DefaultBackDispatcher extends BackDispatcher {
    @Override
    public java.util.Random getImpl() {
        // Fetched on every call rather than kept in a field, because each thread must draw from
        // its own ThreadLocalRandom instance.
        return ThreadLocalRandom.current();
    }

    @Override
    public int nextInt(int from, int until) {
        // The until bound is exclusive, and from must be below until or ThreadLocalRandom throws
        // IllegalArgumentException.
        return ThreadLocalRandom.current().nextInt(from, until);
    }

    @Override
    public long nextLong(long until) {
        return ThreadLocalRandom.current().nextLong(until);
    }

    @Override
    public long nextLong(long from, long until) {
        return ThreadLocalRandom.current().nextLong(from, until);
    }

    @Override
    public double nextDouble(double until) {
        return ThreadLocalRandom.current().nextDouble(until);
    }
}
