/*
 * Composes a locals provider again with the value or values, content and changed bits captured
 * when it was built. The restart scope calls h with the composer, and kind chooses between the
 * single-value and the array form of UiHelpers2.
 */
package unnamed;

/**
 * Restart block of a locals provider: kind 2 one provided value (UiHelpers2.provideLocal), kind 1
 * an array of them (UiHelpers2.provideLocals), around the same content.
 */
public final class ProvideLocalsRestart implements ShrunkSuspendFunction2 {
    private final Object provided;
    private final ShrunkSuspendFunction2 content;
    private final int changed;
    private final int kind;

    public ProvideLocalsRestart(Object provided, ShrunkSuspendFunction2 content, int changed, int kind) {
        this.provided = provided;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object h(Object composer, Object ignored) {
        // The stored changed bits, with their lowest bit set, go through UiHelpers.mixBits before
        // being handed on as the provider's flags.
        int flags = UiHelpers.mixBits(changed | 1);
        switch (kind) {
            case 2:
                // For kind 2, provided must be a ProvidedValue; for kind 1, a ProvidedValue array.
                // Otherwise the cast fails here.
                UiHelpers2.provideLocal((ProvidedValue) provided, content, (Composer) composer, flags);
                break;
            case 1:
                UiHelpers2.provideLocals((ProvidedValue[]) provided, content, (Composer) composer, flags);
                break;
            default:
                // Any other kind fails on the first restart rather than at construction.
                throw new IllegalStateException("ProvideLocalsRestart kind " + kind);
        }
        return kotlin.Unit.INSTANCE;
    }
}
