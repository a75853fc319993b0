package unnamed;

/** A composition local's default factory that gives its value as compute(); invoke() calls it. */
public interface LocalDefaultFactory extends ActionFunction {
    Object compute();

    /**
     * Bridges compute() to ActionFunction, so the factory can be passed wherever a default is
     * invoked.
     */
    @Override
    default Object invoke() {
        return compute();
    }
}
