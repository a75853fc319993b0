package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Turns an animated value into an AnimationVector and back, so that one spring or tween can move
 * any type: floats, dp, packed offsets and sizes, colours.
 */
public interface TwoWayConverter {
    /** value -> AnimationVector */
    Function1 getConvertToVector();

    /** AnimationVector -> value */
    Function1 getConvertFromVector();

    default AnimationVector toVectorOf(Object value) {
        // Throws ClassCastException if the to-vector function returns anything that is not an
        // AnimationVector.
        return (AnimationVector) getConvertToVector().invoke(value);
    }

    default Object fromVectorOf(AnimationVector vector) {
        return getConvertFromVector().invoke(vector);
    }
}
