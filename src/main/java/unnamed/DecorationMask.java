package unnamed;

/**
 * A text decoration as its bit mask (TypeStyle.UNDERLINE, TypeStyle.LINE_THROUGH; 0 none), boxed
 * so that it can be kept and compared as a value.
 */
public final class DecorationMask {
    public static final DecorationMask NONE = new DecorationMask(0);

    public final int mask;

    public DecorationMask(int mask) {
        this.mask = mask;
    }

    /** Whether every line of other is also drawn by this one. */
    public boolean contains(DecorationMask other) {
        // Subset test: UNDERLINE|LINE_THROUGH contains UNDERLINE but not the other way round;
        // every mask contains NONE.
        return (mask | other.mask) == mask;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DecorationMask && ((DecorationMask) o).mask == mask;
    }

    @Override
    public int hashCode() {
        return mask;
    }

    @Override
    public String toString() {
        // Bits other than the two known ones are not printed.
        if (mask == 0) {
            return "TextDecoration.None";
        }
        StringBuilder out = new StringBuilder("TextDecoration[");
        if ((mask & TypeStyle.UNDERLINE) != 0) {
            out.append("Underline");
        }
        if ((mask & TypeStyle.LINE_THROUGH) != 0) {
            // The comma appears only when Underline was written first.
            out.append((mask & TypeStyle.UNDERLINE) != 0 ? ", LineThrough" : "LineThrough");
        }
        return out.append(']').toString();
    }
}
