/*
 * Holds every argument of one renderSlotLayout call. When the composer asks for that call site to
 * run again, h repeats the call with the same values and the composer it is given. The fields are
 * set once in the constructor and never change.
 */
package unnamed;

/**
 * Restart block of the dialog slot layout (UiHelpers2.renderSlotLayout, kind 1) with the resolved
 * arguments and the original changed and default bits.
 */
public final class DialogSlotLayoutRestart implements ShrunkSuspendFunction2 {
    private final ActionFunction onDismissRequest;
    private final ComposableLambdaHolder confirmButton;
    private final Modifier modifier;
    private final ShrunkSuspendFunction2 dismissButton;
    private final ShrunkSuspendFunction2 icon;
    private final ShrunkSuspendFunction2 title;
    private final ShrunkSuspendFunction2 text;
    private final ShapeSpec shape;
    private final long containerColor;
    private final long iconColor;
    private final long titleColor;
    private final long textColor;
    private final DialogProperties properties;
    /**
     * The changed and default bit masks as the first call received them, passed back on each
     * rerun.
     */
    private final int changed;
    private final int defaults;
    private final int kind;

    public DialogSlotLayoutRestart(ActionFunction onDismissRequest, ComposableLambdaHolder confirmButton, Modifier modifier, ShrunkSuspendFunction2 dismissButton,
            ShrunkSuspendFunction2 icon, ShrunkSuspendFunction2 title, ShrunkSuspendFunction2 text, ShapeSpec shape, long containerColor, long iconColor, long titleColor,
            long textColor, DialogProperties properties, int changed, int defaults, int kind) {
        this.onDismissRequest = onDismissRequest;
        this.confirmButton = confirmButton;
        this.modifier = modifier;
        this.dismissButton = dismissButton;
        this.icon = icon;
        this.title = title;
        this.text = text;
        this.shape = shape;
        this.containerColor = containerColor;
        this.iconColor = iconColor;
        this.titleColor = titleColor;
        this.textColor = textColor;
        this.properties = properties;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public Object h(Object composer, Object ignored) {
        // Only kind 1 is handled; any other kind throws instead of rendering.
        if (kind != 1) {
            throw new IllegalStateException("DialogSlotLayoutRestart kind " + kind);
        }
        // The saved changed bits get bit 0 forced on before UiHelpers.mixBits processes them, so
        // changed 6 becomes 7; defaults are passed on unchanged.
        UiHelpers2.renderSlotLayout(onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text, shape,
                containerColor, iconColor, titleColor, textColor, properties, (Composer) composer,
                UiHelpers.mixBits(changed | 1), defaults);
        return kotlin.Unit.INSTANCE;
    }
}
