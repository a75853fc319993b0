package unnamed;

/** A dialog window's effect (kind 0): shown while the call site is in the composition, closed when it leaves. */
public final class d7 implements ke0 {
    private final h10 dialog;
    private final int kind;

    public d7(h10 dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public Object i(Object scope) {
        if (kind != 0) {
            throw new IllegalStateException("d7 kind " + kind);
        }
        dialog.show();
        return ((EffectScope) scope).onDispose(() -> {
            dialog.close();
            return kotlin.Unit.INSTANCE;
        });
    }
}
