package unnamed;

/** A dialog's text slots: kind 5 the title, kind 6 the message, each a plain text in the slot's style. */
public final class bu implements oe0 {
    private final String text;
    private final int kind;

    public bu(String text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Object h(Object composer, Object changed) {
        if (kind != 5 && kind != 6) {
            throw new IllegalStateException("bu kind " + kind);
        }
        ScreenWidgets.text(text, null, null, (Composer) composer);
        return kotlin.Unit.INSTANCE;
    }
}
