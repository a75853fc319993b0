package unnamed;

/** The composition local of the text selection colours (SelectionColors.DEFAULT unless provided). */
public final class SelectionLocals {
    /**
     * This factory gives the value only where no provider above supplies one.
     */
    public static final ProvidedLocal localSelectionColors = new ProvidedLocal(new ActionFunction() {
        @Override
        public Object invoke() {
            return SelectionColors.DEFAULT;
        }
    });

    private SelectionLocals() {
    }
}
