package unnamed;

/** The empty modifier under the names some screens start their chains from. */
public final class ModifierRoot {
    /**
     * All three names refer to one shared empty modifier object.
     */
    public static final EmptyModifier INSTANCE = EmptyModifier.INSTANCE;
    public static final EmptyModifier EMPTY = EmptyModifier.INSTANCE;
    public static final EmptyModifier root = EmptyModifier.INSTANCE;

    private ModifierRoot() {
    }
}
