package unnamed;

/**
 * Matrix math on plain float arrays. Transforms are 4x4 column-major float[16] (index = column * 4
 * + row, translation in 12 and 13); color conversions use row-major 3x3 float[9].
 */
public final class MatrixOps {
    private MatrixOps() {
    }

    /** A new 4x4 identity matrix. */
    public static float[] identity() {
        float[] m = new float[16];
        m[0] = 1.0f;
        m[5] = 1.0f;
        m[10] = 1.0f;
        m[15] = 1.0f;
        return m;
    }

    /** Resets a 4x4 matrix to identity. */
    public static void reset(float[] m) {
        for (int i = 0; i < 16; i++) {
            // Indices 0, 5, 10 and 15 are the diagonal, the only i in 0..15 with i % 5 == 0.
            m[i] = (i % 5 == 0) ? 1.0f : 0.0f;
        }
    }

    public static boolean isIdentity(float[] m) {
        for (int i = 0; i < 16; i++) {
            if (m[i] != ((i % 5 == 0) ? 1.0f : 0.0f)) {
                return false;
            }
        }
        return true;
    }

    /** Post-multiplies m by a rotation of degrees about the z axis, in place. */
    public static void rotateZ(float[] m, float degrees) {
        double radians = Math.toRadians(degrees);
        float c = (float) Math.cos(radians);
        float s = (float) Math.sin(radians);
        for (int row = 0; row < 4; row++) {
            // Both old column entries are read before either is written, because each new column
            // depends on both old ones.
            float a = m[row];
            float b = m[4 + row];
            m[row] = a * c + b * s;
            m[4 + row] = b * c - a * s;
        }
    }

    /** Post-multiplies m by a translation, in place. */
    public static void translate(float[] m, float x, float y) {
        for (int row = 0; row < 4; row++) {
            // The translation column gains x times column 0 plus y times column 1. Columns 0, 1
            // and 2 stay unchanged.
            m[12 + row] += m[row] * x + m[4 + row] * y;
        }
    }

    /** Post-multiplies m by a scale, in place. */
    public static void scale(float[] m, float x, float y) {
        for (int row = 0; row < 4; row++) {
            // Only columns 0 and 1 are scaled; z and the translation column are left alone.
            m[row] *= x;
            m[4 + row] *= y;
        }
    }

    /** Maps a packed point (x high, y low, float bits) through a 4x4 matrix, with perspective. */
    public static long mapPoint(long point, float[] m) {
        float x = Float.intBitsToFloat((int) (point >> 32));
        float y = Float.intBitsToFloat((int) (point & 0xFFFFFFFFL));
        // w comes from the bottom row. For an affine matrix m[3] = m[7] = 0 and m[15] = 1, so w =
        // 1 and no perspective divide happens.
        float w = m[3] * x + m[7] * y + m[15];
        float inverseW = 1.0f / w;
        // When w is 0 its inverse is infinite, and it is NaN for NaN input; both become 0, so the
        // point maps to (0, 0) instead of infinity.
        if (Float.isInfinite(inverseW) || Float.isNaN(inverseW)) {
            inverseW = 0.0f;
        }
        float mx = (m[0] * x + m[4] * y + m[12]) * inverseW;
        float my = (m[1] * x + m[5] * y + m[13]) * inverseW;
        // The low word is masked so that sign extension of y's bits cannot overwrite x in the high
        // word.
        return (((long) Float.floatToRawIntBits(mx)) << 32) | (Float.floatToRawIntBits(my) & 0xFFFFFFFFL);
    }

    /** Maps a rectangle through a 4x4 matrix and returns the bounds of its four mapped corners. */
    public static Rect2 mapRect(float[] m, Rect2 rect) {
        // All four corners are mapped, because rotation or perspective can put any corner at an
        // extreme of the bounds.
        long a = mapPoint(PackedValues.pack(rect.left, rect.top), m);
        long b = mapPoint(PackedValues.pack(rect.right, rect.top), m);
        long c = mapPoint(PackedValues.pack(rect.left, rect.bottom), m);
        long d = mapPoint(PackedValues.pack(rect.right, rect.bottom), m);
        float left = Math.min(Math.min(PackedValues.x(a), PackedValues.x(b)), Math.min(PackedValues.x(c), PackedValues.x(d)));
        float top = Math.min(Math.min(PackedValues.y(a), PackedValues.y(b)), Math.min(PackedValues.y(c), PackedValues.y(d)));
        float right = Math.max(Math.max(PackedValues.x(a), PackedValues.x(b)), Math.max(PackedValues.x(c), PackedValues.x(d)));
        float bottom = Math.max(Math.max(PackedValues.y(a), PackedValues.y(b)), Math.max(PackedValues.y(c), PackedValues.y(d)));
        return new Rect2(left, top, right, bottom);
    }

    /** The product a * b of two row-major 3x3 matrices. */
    public static float[] mul3x3(float[] a, float[] b) {
        float[] r = new float[9];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                // r[row][col] is the sum over k of a[row][k] * b[k][col], with row-major indexing
                // at row * 3 + col.
                r[row * 3 + col] = a[row * 3] * b[col] + a[row * 3 + 1] * b[3 + col] + a[row * 3 + 2] * b[6 + col];
            }
        }
        return r;
    }

    /** The product m * v of a row-major 3x3 matrix and a 3-vector. */
    public static float[] mul3x3Vector(float[] m, float[] v) {
        return new float[]{
                m[0] * v[0] + m[1] * v[1] + m[2] * v[2],
                m[3] * v[0] + m[4] * v[1] + m[5] * v[2],
                m[6] * v[0] + m[7] * v[1] + m[8] * v[2]};
    }

    /** The inverse of a row-major 3x3 matrix (by cofactors). */
    public static float[] invert3x3(float[] m) {
        // The computation runs in double to reduce cancellation in the cofactors and the
        // determinant.
        double a = m[0], b = m[1], c = m[2], d = m[3], e = m[4], f = m[5], g = m[6], h = m[7], i = m[8];
        double ca = e * i - f * h;
        double cb = f * g - d * i;
        double cc = d * h - e * g;
        // A singular matrix gives det 0, and then the divisions below produce infinite or NaN
        // entries.
        double det = a * ca + b * cb + c * cc;
        // The entries are the adjugate (the transposed cofactors) divided by det; ca, cb and cc
        // form its first column.
        return new float[]{
                (float) (ca / det), (float) ((c * h - b * i) / det), (float) ((b * f - c * e) / det),
                (float) (cb / det), (float) ((a * i - c * g) / det), (float) ((c * d - a * f) / det),
                (float) (cc / det), (float) ((b * g - a * h) / det), (float) ((a * e - b * d) / det)};
    }
}
