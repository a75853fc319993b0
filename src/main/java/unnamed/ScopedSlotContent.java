package unnamed;

/**
 * SlotContent as the shrunk files see it: their three-argument functions (a scope, the composer
 * and flags) are written and called as f(a, b, c); invoke(a, b, c) runs the same body.
 */
public interface ScopedSlotContent extends SlotContent {
    Object f(Object first, Object second, Object third);

    @Override
    default Object invoke(Object first, Object second, Object third) {
        // Forwards unchanged, so f and invoke run one body.
        return f(first, second, third);
    }
}
