package unnamed;

/** How a value moves to its target (spring, tween, repeating...), for any type through its converter. */
public interface AnimationSpec {
    /**
     * Called with the value type's converter, so one spec serves any animated type.
     */
    VectorizedAnimationSpec toSpec(TwoWayConverter converter);
}
