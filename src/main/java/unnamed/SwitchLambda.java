package unnamed;

/**
 * Pointer callback by kind: 29 is a touch-slop callback (change, overSlop) that accepts the drag:
 * it consumes the change and stores the distance beyond the slop (a packed offset, boxed as a Long)
 * in the SerializedLong it captured.
 */
public final class SwitchLambda implements SuspendFunction2 {
    public static final int TOUCH_SLOP = 29;

    public final int kind;
    public final Object captured;

    public SwitchLambda(int kind, Object captured) {
        // Kind 29 is the only kind; any other throws at construction, so invoke needs no switch.
        if (kind != TOUCH_SLOP) {
            throw new IllegalArgumentException("Unknown pointer callback kind " + kind);
        }
        this.kind = kind;
        this.captured = captured;
    }

    /**
     * Consuming the change keeps other gesture handlers from acting on the same event.
     */
    @Override
    public Object invoke(Object change, Object overSlop) {
        ((PointerChange) change).consume();
        ((SerializedLong) captured).value = ((Number) overSlop).longValue();
        return kotlin.Unit.INSTANCE;
    }
}
