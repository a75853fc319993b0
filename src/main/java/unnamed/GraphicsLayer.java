package unnamed;

/**
 * The drawing layer of a placed coordinator: a transform (4x4 column-major, see MatrixOps) and an
 * alpha applied to everything the coordinator draws. isIdentity is true while the transform is the
 * identity.
 */
public final class GraphicsLayer {
    public final float[] matrix = MatrixOps.identity();
    public float alpha = 1.0f;
    public boolean isIdentity = true;

    public float[] getMatrix() {
        return matrix;
    }

    /** Takes the transform and alpha that a layer block left on scope, at the scope's size. */
    public void update(LayerScope scope) {
        // size holds the width's float bits in the high 32 bits and the height's in the low 32.
        float width = Float.intBitsToFloat((int) (scope.size >> 32));
        float height = Float.intBitsToFloat((int) scope.size);
        GraphicsUtils.setFrom(matrix, scope.transform(width, height));
        // This is recomputed on every update, so a transform that returns to identity sets the
        // flag again.
        isIdentity = MatrixOps.isIdentity(matrix);
        alpha = scope.alpha;
    }
}
