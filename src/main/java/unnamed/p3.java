package unnamed;

/**
 * Restart block of the dialog slot layout (UiHelpers2.renderSlotLayout, kind 1) with the resolved
 * arguments and the original changed and default bits.
 */
public final class p3 implements oe0 {
    private final ActionFunction onDismissRequest;
    private final ComposableLambdaHolder confirmButton;
    private final Modifier modifier;
    private final oe0 dismissButton;
    private final oe0 icon;
    private final oe0 title;
    private final oe0 text;
    private final ShapeSpec shape;
    private final long containerColor;
    private final long iconColor;
    private final long titleColor;
    private final long textColor;
    private final f10 properties;
    private final int changed;
    private final int defaults;
    private final int kind;

    public p3(ActionFunction onDismissRequest, ComposableLambdaHolder confirmButton, Modifier modifier, oe0 dismissButton,
            oe0 icon, oe0 title, oe0 text, ShapeSpec shape, long containerColor, long iconColor, long titleColor,
            long textColor, f10 properties, int changed, int defaults, int kind) {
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
        if (kind != 1) {
            throw new IllegalStateException("p3 kind " + kind);
        }
        UiHelpers2.renderSlotLayout(onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text, shape,
                containerColor, iconColor, titleColor, textColor, properties, (Composer) composer,
                UiHelpers.mixBits(changed | 1), defaults);
        return kotlin.Unit.INSTANCE;
    }
}
