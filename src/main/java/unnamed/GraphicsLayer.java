package unnamed;

import android.graphics.Matrix;

/**
 * The drawing layer of a placed coordinator: a transform and an alpha applied to everything the
 * coordinator draws. isIdentity is true while the transform is the identity.
 */
public final class GraphicsLayer {
    public final Matrix matrix = new Matrix();
    public float alpha = 1.0f;
    public boolean isIdentity = true;

    public Matrix getMatrix() {
        return matrix;
    }

    /** Sets the transform from translation, scale and a rotation around (pivotX, pivotY). */
    public void setTransform(float translationX, float translationY, float scaleX, float scaleY, float rotationZ, float pivotX, float pivotY) {
        matrix.reset();
        matrix.preTranslate(translationX, translationY);
        matrix.preRotate(rotationZ, pivotX, pivotY);
        matrix.preScale(scaleX, scaleY, pivotX, pivotY);
        isIdentity = matrix.isIdentity();
    }
}
