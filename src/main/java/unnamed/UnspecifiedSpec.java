/*
 * Singleton marker animation spec: toSpec always throws IllegalStateException, so a concrete spec
 * must be used wherever conversion happens.
 */
package unnamed;

public final class UnspecifiedSpec implements AnimationSpec {
    public static final UnspecifiedSpec INSTANCE = new UnspecifiedSpec();

    @Override
    public final VectorizedAnimationSpec toSpec(TwoWayConverter converter) {
        throw new IllegalStateException("UnspecifiedSpec should never be used as a spec");
    }
}
