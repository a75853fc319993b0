package unnamed;

/** Content of a destination before its screen is set: shows nothing for the entry. */
public final class ComposableSingletons {
    /**
     * One instance serves every destination without a screen; NoContent holds no state, so sharing
     * it changes nothing.
     */
    public static final SlotContent defaultContent = new NoContent();

    private ComposableSingletons() {
    }

    private static final class NoContent implements SlotContent {
        @Override
        public Object invoke(Object entry, Object composer, Object changed) {
            // Emits no node and opens no group, so the host shows an empty area for the entry.
            return UnitValue.INSTANCE;
        }
    }
}
