package unnamed;

/** Packing helpers for animated sizes. */
public final class Animations {
    private Animations() {
    }

    /** Width and height in dp as a packed float DpSize. */
    public static long DpSize(int width, int height) {
        // The ints go to PackedValues.pack unchanged, which fixes the bit layout.
        return PackedValues.pack(width, height);
    }
}
