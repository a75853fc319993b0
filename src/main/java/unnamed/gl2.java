package unnamed;

/**
 * The body of the plain tooltip's surface (ml2.a): a box at least 40 x 24dp and at most maxWidth
 * wide, padded by ml2.a, giving its content the tooltip's content colour and the small body text
 * style.
 */
public final class gl2 implements oe0 {
    private static final float MIN_WIDTH = 40.0F;
    private static final float MIN_HEIGHT = 24.0F;
    private final float maxWidth;
    private final long contentColor;
    private final ComposableLambdaHolder content;

    public gl2(float maxWidth, long contentColor, ComposableLambdaHolder content) {
        this.maxWidth = maxWidth;
        this.contentColor = contentColor;
        this.content = content;
    }

    @Override
    public Object h(Object c, Object changed) {
        Composer composer = (Composer) c;
        TypeStyle textStyle = ThemeLocals.current(composer).typography.bodySmall;
        Modifier bounds = new SizeElement(MIN_WIDTH, MIN_HEIGHT, maxWidth, Float.NaN, true)
                .then(new PaddingElement(ml2.a.start, ml2.a.top, ml2.a.end, ml2.a.bottom, true));
        BoxLayout.box(bounds, (c2, ch) -> {
            Composer inner = (Composer) c2;
            inner.startProviders(new ProvidedValue[] {ContentKeys.CONTENT.provides(new ColorValue(contentColor)),
                    TextComponents.LOCAL_TEXT_STYLE.provides(textStyle)});
            content.h(inner, 0);
            inner.endProviders();
            return kotlin.Unit.INSTANCE;
        }, composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
