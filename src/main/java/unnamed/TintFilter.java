package unnamed;

import android.graphics.BlendModeColorFilter;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

/**
 * A color filter for paints and painters: a packed color blended with a blend mode int (mode 5,
 * source-in, tints), or a 4x5 color matrix. nativeFilter is the android filter it stands for.
 */
public final class TintFilter {
    public final ColorFilter nativeFilter;
    public final long color;
    public final int blendMode;

    /** A filter that blends every pixel with color, using the blend mode int. */
    public TintFilter(int blendMode, long color) {
        this.blendMode = blendMode;
        this.color = color;
        // Built once here. Color and mode are kept as well, because equals, hashCode and toString
        // read them, not the native filter.
        this.nativeFilter = new BlendModeColorFilter(ColorValue.toArgb(color), Paint2.toBlendMode(blendMode));
    }

    private TintFilter(ColorFilter nativeFilter) {
        this.nativeFilter = nativeFilter;
        this.color = ColorValue.UNSPECIFIED;
        // blendMode -1 marks a matrix filter, and equals, hashCode and toString branch on it.
        this.blendMode = -1;
    }

    /** A source-in tint: every pixel takes color, keeping its own coverage. */
    public static TintFilter tint(long color) {
        return new TintFilter(5, color);
    }

    /** A filter through a 4x5 row-major color matrix. */
    public static TintFilter colorMatrix(float[] matrix) {
        return new TintFilter(new ColorMatrixColorFilter(new ColorMatrix(matrix)));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TintFilter)) {
            return false;
        }
        TintFilter that = (TintFilter) other;
        // The matrix is not kept, so a matrix filter equals only itself, which the identity check
        // above catches.
        if (blendMode < 0 || that.blendMode < 0) {
            return false;
        }
        return blendMode == that.blendMode && ColorValue.same(color, that.color);
    }

    @Override
    public int hashCode() {
        // Matrix filters hash by their native filter; since they equal only themselves, hashCode
        // stays consistent with equals.
        return blendMode < 0 ? nativeFilter.hashCode() : Long.hashCode(color) * 31 + blendMode;
    }

    @Override
    public String toString() {
        return blendMode < 0 ? "ColorMatrixColorFilter" : "BlendModeColorFilter(color=" + ColorValue.toString(color) + ", blendMode=" + blendMode + ")";
    }
}
