package unnamed;

/** The empty modifier under the short name of the compact screens (a). */
public final class EmptyModifierAlias {
    /**
     * The same singleton, not a copy, so identity checks against INSTANCE hold.
     */
    public static final EmptyModifier a = EmptyModifier.INSTANCE;

    private EmptyModifierAlias() {
    }
}
