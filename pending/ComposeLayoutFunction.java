/*
 * Holds the arguments of one LayoutComposables.layout call so that it can run later as a
 * two-argument composable callback; invoke only casts the incoming mask and builds its own mask
 * from flags.
 */
package unnamed;

public final class ComposeLayoutFunction implements SuspendFunction2 {
    public final PaddingSpec modifier;
    public final StyleValue state;
    public final ScrollSpec scrollState;
    public final LayoutModifier density;
    public final boolean enabled;
    public final SuspendFunction2 content;
    public final int flags;
    public final int changedBits;

    public ComposeLayoutFunction(PaddingSpec modifier, StyleValue state, ScrollSpec scrollState, LayoutModifier density, boolean enabled, SuspendFunction2 content, int flags, int changedBits) {
        this.modifier = modifier;
        this.state = state;
        this.scrollState = scrollState;
        this.density = density;
        this.enabled = enabled;
        this.content = content;
        this.flags = flags;
        this.changedBits = changedBits;
    }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object composerArg, Object flagBits) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagBits).getClass();
        // Bit 0 is forced on before mixing, so flags of 4 gives mixBits(5); changedBits goes to
        // layout unchanged as the last argument.
        int changedBits2 = this.flags | 1;
        int $changed = UiHelpers.mixBits(changedBits2);
        LayoutComposables.layout(this.modifier, this.state, this.scrollState, this.density, this.enabled, this.content, composer, $changed, this.changedBits);
        return Unit.INSTANCE;
    }
}
