package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * A plain tooltip showing a description (TooltipComposables.b: the tooltip's surface in its default shape and
 * colours, the text as its content and its description). Called as tooltip content (scope,
 * composer, changed); the variant tells the callers apart.
 */
public final class DescriptionTip implements Function3<Object, Object, Object, Object> {
    private static final int TEXT_KEY = 0x54_6974;
    /** Every parameter of Text after the text left to its default (style and colour from the tooltip). */
    private static final int TEXT_DEFAULTS = 0x3FFFE;
    public final String description;
    public final int variant;

    public DescriptionTip(String description, int variant) {
        this.description = description;
        this.variant = variant;
    }

    @Override
    public Object invoke(Object scope, Object c, Object changed) {
        Composer composer = (Composer) c;
        // Remembered under a fixed key, so recompositions reuse one lambda holder.
        ComposableLambdaHolder text = RuntimeSupport.composableLambda(TEXT_KEY, (Function2) (c2, ch) -> {
            TextComponents.Text(description, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, (Composer) c2, 0, 0, TEXT_DEFAULTS);
            return Unit.INSTANCE;
        }, composer);
        // The description serves both as the shown text (through the text lambda) and as the
        // tooltip's description.
        TooltipComposables.b((TooltipScope) scope, description, null, 0.0F, null, 0L, 0L, text, composer, 0);
        return Unit.INSTANCE;
    }
}
