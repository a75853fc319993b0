package unnamed;

/** After each composition of a dialog call site (kind 0): the window takes its latest handler, properties and direction. */
public final class e7 implements ActionFunction {
    private final h10 dialog;
    private final ActionFunction onDismissRequest;
    private final f10 properties;
    private final LayoutDirection layoutDirection;
    private final int kind;

    public e7(h10 dialog, ActionFunction onDismissRequest, f10 properties, LayoutDirection layoutDirection, int kind) {
        this.dialog = dialog;
        this.onDismissRequest = onDismissRequest;
        this.properties = properties;
        this.layoutDirection = layoutDirection;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind != 0) {
            throw new IllegalStateException("e7 kind " + kind);
        }
        dialog.f(onDismissRequest, properties, layoutDirection);
        return kotlin.Unit.INSTANCE;
    }
}
