package unnamed;

import android.graphics.Matrix;

/**
 * Maps a text field's local coordinates to its root view's: transform(matrix) applies the field's
 * offset in the view to matrix (used for the cursor positions reported to the input method).
 */
public interface KeyFilter {
    /**
     * Changes matrix in place and returns nothing.
     */
    void transform(Matrix matrix);
}
