package unnamed;

/** Restart block of mm0.b (Icon of a painter): composes it again with the same arguments. */
public final class rj0 implements oe0 {
    private final kh1 painter;
    private final String contentDescription;
    private final Modifier modifier;
    private final long tint;
    private final int changed;

    public rj0(kh1 painter, String contentDescription, Modifier modifier, long tint, int changed) {
        this.painter = painter;
        this.contentDescription = contentDescription;
        this.modifier = modifier;
        this.tint = tint;
        this.changed = changed;
    }

    @Override
    public Object h(Object composer, Object ignored) {
        mm0.b(painter, contentDescription, modifier, tint, (Composer) composer, UiHelpers.mixBits(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
