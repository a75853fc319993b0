/*
 * Keeps the arguments of one painter icon call so that h can call IconComposables.b with them
 * again. h passes on the composer it receives and ignores its second argument.
 */
package unnamed;

/** Restart block of IconComposables.b (Icon of a painter): composes it again with the same arguments. */
public final class PainterIconRestart implements ShrunkSuspendFunction2 {
    private final Painter painter;
    private final String contentDescription;
    private final Modifier modifier;
    private final long tint;
    private final int changed;

    public PainterIconRestart(Painter painter, String contentDescription, Modifier modifier, long tint, int changed) {
        this.painter = painter;
        this.contentDescription = contentDescription;
        this.modifier = modifier;
        this.tint = tint;
        this.changed = changed;
    }

    @Override
    public Object h(Object composer, Object ignored) {
        // changed is passed with its lowest bit set, through UiHelpers.mixBits, as this call's
        // flags.
        IconComposables.b(painter, contentDescription, modifier, tint, (Composer) composer, UiHelpers.mixBits(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
