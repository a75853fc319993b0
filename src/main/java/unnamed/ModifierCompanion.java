package unnamed;

/** The empty modifier under the name some screens start their chains from. */
public final class ModifierCompanion {
    /**
     * The same object as EmptyModifier.INSTANCE, so chains started from either name compare equal.
     */
    public static final EmptyModifier INSTANCE = EmptyModifier.INSTANCE;

    private ModifierCompanion() {
    }
}
