package unnamed;

/** Transform origins of a layer, packed as two float fractions of its size (x high, y low). */
public final class TransformOrigins {
    /** The centre, (0.5, 0.5). */
    public static final long DEFAULT = LayerScope.ORIGIN_CENTER;

    /**
     * Holder of constants only; never instantiated.
     */
    private TransformOrigins() {
    }
}
