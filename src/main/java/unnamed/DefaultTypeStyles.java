package unnamed;

/**
 * The base style that type scales copy their roles from: nothing set but the machine's default
 * family, so every role inherits colour and the rest from where it is drawn.
 */
public final class DefaultTypeStyles {
    /**
     * Only the family is set. The UNSPECIFIED colours and text units leave those properties to the
     * context the text is drawn in.
     */
    public static final TypeStyle base = new TypeStyle(ColorValue.UNSPECIFIED, TextUnits.UNSPECIFIED, null, 0,
            FontFamilyRef.DEFAULT, TextUnits.UNSPECIFIED, ColorValue.UNSPECIFIED, 0, 0, TextUnits.UNSPECIFIED);

    private DefaultTypeStyles() {
    }
}
