package unnamed;

/**
 * The content colour local: the colour that text and icons take when none is given. Surfaces
 * provide the colour that goes on their container; the value is a boxed ColorValue.
 */
public final class ContentKeys {
    public static final ProvidedLocal CONTENT = new ProvidedLocal(new DefaultContent());

    private ContentKeys() {
    }

    /** The content colour at this point of the composition (packed colour). */
    public static long current(Composer composer) {
        // The cast assumes every provider supplies a ColorValue. Any other value throws
        // ClassCastException here.
        return ((ColorValue) composer.consume(CONTENT)).value;
    }

    /** Outside any surface, content is black. */
    static final class DefaultContent implements ActionFunction {
        @Override
        public Object invoke() {
            // Each call of the default factory creates a new ColorValue.
            return new ColorValue(ColorValue.BLACK);
        }
    }
}
