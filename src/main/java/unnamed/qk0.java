package unnamed;

/** A confirm dialog's confirm button (kind 0): its label, running onConfirm. */
public final class qk0 implements oe0 {
    private final ActionFunction onConfirm;
    private final String label;
    private final int kind;

    public qk0(ActionFunction onConfirm, String label, int kind) {
        this.onConfirm = onConfirm;
        this.label = label;
        this.kind = kind;
    }

    @Override
    public Object h(Object composer, Object changed) {
        if (kind != 0) {
            throw new IllegalStateException("qk0 kind " + kind);
        }
        ScreenWidgets.textButton(label, true, onConfirm, (Composer) composer);
        return kotlin.Unit.INSTANCE;
    }
}
