/*
 * Keeps the arguments of one outlinedSection call so the call can run again on recomposition. h
 * replays it with the same modifier, padding, content and defaults.
 */
package unnamed;

/** Restart block of an outlined section (UiHelpers2.outlinedSection, kind 1) with its resolved modifier and padding. */
public final class OutlinedSectionRestart implements ShrunkSuspendFunction2 {
    private final Modifier modifier;
    private final PaddingValues contentPadding;
    private final ComposableLambdaHolder content;
    private final int changed;
    private final int defaults;
    private final int kind;

    public OutlinedSectionRestart(Modifier modifier, PaddingValues contentPadding, ComposableLambdaHolder content, int changed, int defaults, int kind) {
        this.modifier = modifier;
        this.contentPadding = contentPadding;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public Object h(Object composer, Object ignored) {
        // Only kind 1 is handled; any other kind throws IllegalStateException.
        if (kind != 1) {
            throw new IllegalStateException("OutlinedSectionRestart kind " + kind);
        }
        // The stored changed flags are passed with their lowest bit set and run through
        // UiHelpers.mixBits, not as they were stored.
        UiHelpers2.outlinedSection(modifier, contentPadding, content, (Composer) composer, UiHelpers.mixBits(changed | 1),
                defaults);
        return kotlin.Unit.INSTANCE;
    }
}
