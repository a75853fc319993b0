/*
 * Wraps the two conversion functions that an animation converter needs and hands each back
 * unchanged from its getter; final fields keep the mapping fixed.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** A converter made of its two functions. */
public class VectorConverter implements TwoWayConverter {
    /**
     * Maps a value to its animation vector.
     */
    public final Function1 toVector;
    public final Function1 fromVector;

    public VectorConverter(Function1 toVector, Function1 fromVector) {
        this.toVector = toVector;
        this.fromVector = fromVector;
    }

    @Override
    public Function1 getConvertToVector() {
        return this.toVector;
    }

    @Override
    public Function1 getConvertFromVector() {
        return this.fromVector;
    }
}
