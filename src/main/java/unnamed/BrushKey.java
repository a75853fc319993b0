/*
 * Value key for a brush made from two colors, center and size offsets, a tile mode, optional color
 * stops and an ElementState; equals and hashCode together let it serve as a map or cache key.
 */
package unnamed;

import java.util.Arrays;

public final class BrushKey {
    public final long colorA;
    public final long colorB;
    public final long centerOffset;
    public final long sizeOffset;
    public final long tileMode;
    public final float[] stops;
    public final ElementState shaderBrush;

    public BrushKey(long colorA,
                    long colorB,
                    long centerOffset,
                    long sizeOffset,
                    long tileMode,
                    float[] stops,
                    ElementState shaderBrush) {
        this.colorA = colorA;
        this.colorB = colorB;
        this.centerOffset = centerOffset;
        this.sizeOffset = sizeOffset;
        this.tileMode = tileMode;
        this.stops = stops;
        this.shaderBrush = shaderBrush;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other == null || this.getClass() != other.getClass()) {
            return false;
        }
        BrushKey otherKey = (BrushKey) other;

        if (this.colorA != otherKey.colorA) {
            return false;
        }

        if (this.colorB != otherKey.colorB) {
            return false;
        }

        if (this.tileMode != otherKey.tileMode) {
            return false;
        }

        // Offsets are compared through PackedValues.equal, whereas the colors and the tile mode
        // are compared as raw longs.
        if (!PackedValues.equal(this.centerOffset, otherKey.centerOffset)) {
            return false;
        }

        if (!PackedValues.equal(this.sizeOffset, otherKey.sizeOffset)) {
            return false;
        }

        // Stops compare by content; two null arrays are equal, but a null array never equals a
        // non-null one, even an empty one.
        if (this.stops == null) {
            if (otherKey.stops != null) {
                return false;
            }
        } else if (otherKey.stops == null ||
                !Arrays.equals(this.stops, otherKey.stops)) {
            return false;
        }

        // shaderBrush is dereferenced directly here and in hashCode, so both methods expect it to
        // be non-null.
        if (!this.shaderBrush.equals(otherKey.shaderBrush)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Folds colorA, colorB, tileMode, centerOffset and sizeOffset in that order through
        // mixHash with multiplier 31, then adds the stops content hash (0 for null), multiplies by
        // 31 and adds shaderBrush's hash. Any field added to equals must also be folded in here so
        // equal keys keep equal hashes.
        int colorHash = HashUtil.mixHash(
                HashUtil.mixHash(
                        HashUtil.mixHash(
                                HashUtil.mixHash(Long.hashCode(this.colorA) * 31, 31, this.colorB),
                                31, this.tileMode),
                        31, this.centerOffset),
                31, this.sizeOffset);

        colorHash = (colorHash + (this.stops != null ? Arrays.hashCode(this.stops) : 0)) * 31;

        colorHash += this.shaderBrush.hashCode();

        return colorHash;
    }
}
