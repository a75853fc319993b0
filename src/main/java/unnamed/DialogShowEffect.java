package unnamed;

/** A dialog window's effect (kind 0): shown while the call site is in the composition, closed when it leaves. */
public final class DialogShowEffect implements ShrunkLambdaFunction {
    private final DialogWrapper dialog;
    private final int kind;

    public DialogShowEffect(DialogWrapper dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public Object i(Object scope) {
        if (kind != 0) {
            throw new IllegalStateException("DialogShowEffect kind " + kind);
        }
        dialog.show();
        // Closing in onDispose pairs every show with a close when the call site leaves the
        // composition.
        return ((EffectScope) scope).onDispose(() -> {
            dialog.close();
            return kotlin.Unit.INSTANCE;
        });
    }
}
