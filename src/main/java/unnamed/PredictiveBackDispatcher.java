package unnamed;

/**
 * The random source on older platforms, whose ThreadLocalRandom is not safe to share: each thread
 * gets its own java.util.Random, made on the thread's first draw.
 */
public final class PredictiveBackDispatcher extends BackDispatcher {
    /**
     * initialValue runs once for each thread, on its first get, so no Random instance is ever
     * shared between threads.
     */
    private final ThreadLocal<java.util.Random> perThread = new ThreadLocal<java.util.Random>() {
        @Override
        protected java.util.Random initialValue() {
            return new java.util.Random();
        }
    };

    @Override
    public java.util.Random getImpl() {
        return perThread.get();
    }
}
