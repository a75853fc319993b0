package unnamed;

/** The drag handle's touch target: at least 48dp square, as interactive elements are. */
public final class HandleModifiers {
    /**
     * Both minimums are 48dp, so small content still gets a 48dp square target.
     */
    public static final Modifier DEFAULT = SizeModifiers.sizeIn(EmptyModifier.INSTANCE, 48.0f, 48.0f, 0);

    private HandleModifiers() {
    }
}
