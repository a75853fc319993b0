/*
 * Wraps ToolbarComposables.toolbar as a composable callback over three stored flags; invoke only
 * casts the incoming mask and always passes UiHelpers.mixBits(3073), so the output depends only on
 * the flags and the composer.
 */
package unnamed;

public final class ToolbarContentFunction implements SuspendFunction2 {
    public final boolean flagA;
    public final boolean flagB;
    public final boolean flagC;

    public ToolbarContentFunction(int i, boolean flagA, boolean flagB, boolean flagC) {
        this.flagA = flagA;
        this.flagB = flagB;
        this.flagC = flagC;
    }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object composerArg, Object flagBits) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagBits).getClass();
        ToolbarComposables.toolbar(this.flagA, this.flagB, this.flagC, composer, UiHelpers.mixBits(3073));
        return Unit.INSTANCE;
    }
}
