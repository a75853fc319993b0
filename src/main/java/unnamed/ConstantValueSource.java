package unnamed;

/** A value source standing for a plain packed value, so that it can blend with a computed one. */
public final class ConstantValueSource implements ValueSource, Interpolatable {
    public final long value;

    public ConstantValueSource(long value) {
        this.value = value;
    }

    @Override
    public Object current() {
        // The long is boxed to a Long on every call.
        return value;
    }

    @Override
    public Object interpolate(float fraction, Object other) {
        // Blending is defined only between two constants. Against any other kind of source this
        // returns null, and callers must handle that.
        if (other instanceof ConstantValueSource) {
            return new ConstantValueSource(PackedValues.lerp(value, ((ConstantValueSource) other).value, fraction));
        }
        return null;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ConstantValueSource && ((ConstantValueSource) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }
}
