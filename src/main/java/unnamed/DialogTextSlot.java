package unnamed;

/** A dialog's text slots: kind 5 the title, kind 6 the message, each a plain text in the slot's style. */
public final class DialogTextSlot implements ShrunkSuspendFunction2 {
    private final String text;
    private final int kind;

    public DialogTextSlot(String text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Object h(Object composer, Object changed) {
        // Kinds 5 and 6 draw identically, with the style left to the surrounding slot; no other
        // kind is defined.
        if (kind != 5 && kind != 6) {
            throw new IllegalStateException("DialogTextSlot kind " + kind);
        }
        ScreenWidgets.text(text, null, null, (Composer) composer);
        return kotlin.Unit.INSTANCE;
    }
}
