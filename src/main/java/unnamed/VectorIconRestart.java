/*
 * Keeps every argument of one Icon call, so its recompose scope can run IconComposables.a again
 * with them; the fields are final, so each restart repeats that same call.
 */
package unnamed;

/** Restart block of IconComposables.a (Icon of an ImageVector): composes it again with the same arguments. */
public final class VectorIconRestart implements ShrunkSuspendFunction2 {
    private final ImageVector source;
    private final String contentDescription;
    private final Modifier modifier;
    private final long tint;
    private final int changed;
    private final int defaults;

    public VectorIconRestart(ImageVector source, String contentDescription, Modifier modifier, long tint, int changed, int defaults) {
        this.source = source;
        this.contentDescription = contentDescription;
        this.modifier = modifier;
        this.tint = tint;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object h(Object composer, Object ignored) {
        // changed | 1 sets the lowest bit before mixBits rewrites the slots, so a parameter marked
        // different last time counts as same; defaults is passed as it came, so the same
        // parameters fall back to their defaults.
        IconComposables.a(source, contentDescription, modifier, tint, (Composer) composer, UiHelpers.mixBits(changed | 1), defaults);
        return kotlin.Unit.INSTANCE;
    }
}
