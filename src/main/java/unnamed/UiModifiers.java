package unnamed;

/** The empty modifier under the name some screens start their chains from. */
public final class UiModifiers {
    /**
     * Shares EmptyModifier.INSTANCE, so chains started here begin from that same object.
     */
    public static final EmptyModifier EMPTY = EmptyModifier.INSTANCE;

    private UiModifiers() {
    }
}
