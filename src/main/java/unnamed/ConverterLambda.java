package unnamed;

/**
 * The two halves of the packed-offset converter as separate functions: kind 5 turns a PackedValue
 * into an AnimationVector2D, kind 6 turns one back.
 */
public final class ConverterLambda implements LambdaFunction {
    public final int kind;

    public ConverterLambda(int kind) {
        // Any other kind is refused here, so invoke can treat every kind but 5 as 6.
        if (kind != 5 && kind != 6) {
            throw new IllegalArgumentException("No converter of kind " + kind);
        }
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (this.kind == 5) {
            return VectorConverters.PACKED_PAIR.toVector.invoke(value);
        }
        return VectorConverters.PACKED_PAIR.fromVector.invoke(value);
    }
}
