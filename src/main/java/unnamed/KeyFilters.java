package unnamed;

import android.graphics.Matrix;

/** The transforms of KeyFilter: NONE leaves the matrix as it is (the field sits at the view's origin). */
public final class KeyFilters {
    /**
     * One shared instance with no state.
     */
    public static final KeyFilter NONE = new KeyFilter() {
        @Override
        public void transform(Matrix matrix) {
        }
    };

    /** A field placed at (x, y) pixels in its view. */
    public static KeyFilter offset(final float x, final float y) {
        return new KeyFilter() {
            @Override
            public void transform(Matrix matrix) {
                // preTranslate applies the offset before the matrix's existing mapping, so the
                // field's (0, 0) lands where the view's (x, y) does.
                matrix.preTranslate(x, y);
            }
        };
    }

    private KeyFilters() {
    }
}
