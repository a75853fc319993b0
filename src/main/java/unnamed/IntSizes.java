package unnamed;

/** Helpers for int sizes packed in a long (width high 32 bits, height low 32 bits). */
public final class IntSizes {
    private IntSizes() {
    }

    public static boolean sizeEquals(long a, long b) {
        return a == b;
    }

    public static int width(long size) {
        // The arithmetic shift keeps the sign; the height is the low 32 bits cast to int.
        return (int) (size >> 32);
    }

    public static int height(long size) {
        return (int) size;
    }
}
