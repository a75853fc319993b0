package unnamed;

import android.graphics.Matrix;

/** The root view of a composed tree, as text input sees it: where its content sits on the screen. */
public interface OwnerView {
    /** Applies the view's local-to-screen transform to matrix. */
    void localToScreen(Matrix matrix);
}
