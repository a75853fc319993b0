/*
 * Keeps the arguments of one plain tooltip call so that h can repeat TooltipComposables.b with
 * them. h uses the composer it is passed and ignores its second argument.
 */
package unnamed;

/** Restart block of TooltipComposables.b (the plain tooltip with a text): composes it again with the same arguments. */
public final class PlainTooltipRestart implements ShrunkSuspendFunction2 {
    private final TooltipScope scope;
    private final String text;
    private final Modifier modifier;
    private final float maxWidth;
    private final ShapeSpec shape;
    private final long contentColor;
    private final long containerColor;
    private final ComposableLambdaHolder content;
    private final int changed;

    public PlainTooltipRestart(TooltipScope scope, String text, Modifier modifier, float maxWidth, ShapeSpec shape, long contentColor, long containerColor,
            ComposableLambdaHolder content, int changed) {
        this.scope = scope;
        this.text = text;
        this.modifier = modifier;
        this.maxWidth = maxWidth;
        this.shape = shape;
        this.contentColor = contentColor;
        this.containerColor = containerColor;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object h(Object composer, Object ignored) {
        // The arguments go back in the order the constructor took them. changed has its lowest bit
        // set and goes through UiHelpers.mixBits before it is passed as the flags.
        TooltipComposables.b(scope, text, modifier, maxWidth, shape, contentColor, containerColor, content, (Composer) composer,
                UiHelpers.mixBits(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
