package unnamed;

/** Helpers for int offsets packed in a long (x high 32 bits, y low 32 bits). */
public final class IntOffsets {
    private IntOffsets() {
    }

    public static boolean offsetEquals(long a, long b) {
        return a == b;
    }

    public static int x(long offset) {
        // The arithmetic shift keeps the sign, so a negative x comes back as stored.
        return (int) (offset >> 32);
    }

    public static int y(long offset) {
        return (int) offset;
    }
}
