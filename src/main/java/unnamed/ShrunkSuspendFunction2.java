package unnamed;

/**
 * SuspendFunction2 as the shrunk framework files see it: their two-argument functions (content
 * blocks taking composer and flags, draw blocks, suspend lambdas) are written and called as h(a, b);
 * invoke(a, b) runs the same body.
 */
public interface ShrunkSuspendFunction2 extends SuspendFunction2 {
    /**
     * Implementers put the body here; invoke forwards both arguments unchanged.
     */
    Object h(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return h(first, second);
    }
}
