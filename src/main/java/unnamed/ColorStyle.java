/*
 * Wraps one packed color long as a TextForegroundStyle. a() gives its alpha through
 * ColorValue.alpha, b() returns the raw value, and c() supplies no brush. Equality compares
 * through ColorValue.same, while hashCode hashes the raw long.
 */
package unnamed;

public final class ColorStyle implements TextForegroundStyle {
    public final long value;

    @Override
    public final float a() {
        return ColorValue.alpha(value);
    }

    @Override
    public final long b() {
        return value;
    }

    @Override
    public final BrushPaint c() {
        return null;
    }

    /**
     * Holds one packed color. A value of 16 is refused through ArgumentErrors.a, with a message naming
     * TextForegroundStyle.Unspecified as the value to use.
     */
    public ColorStyle(long value) {
        this.value = value;
        if (value == 16) {
            String message = "ColorStyle value must be specified, use TextForegroundStyle.Unspecified instead.";
            ArgumentErrors.a(message);
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ColorStyle)) {
            return false;
        }
        // Equality is decided by ColorValue.same rather than by comparing the raw longs directly.
        if (!ColorValue.same(value, ((ColorStyle) object).value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public final String toString() {
        return "ColorStyle(value=" + ColorValue.toString(value) + ")";
    }
}
