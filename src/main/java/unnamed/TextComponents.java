package unnamed;

import java.util.Collections;
import kotlin.jvm.functions.Function2;

/**
 * The Text composable (called Text and text): emits a layout node whose modifier chain ends in a
 * TextElement, so the node measures its string as a paragraph and draws it. The style is the
 * given one over LOCAL_TEXT_STYLE; the colour the given one, else the style's, else
 * LOCAL_CONTENT_COLOR.
 *
 * Arguments: text, modifier, color, fontSize, letterSpacing, lineHeight, overflow, softWrap,
 * maxLines, minLines, style, composer, changed, changed1, defaults. A set bit in defaults leaves
 * an argument at its default: 1 modifier, 2 color, 3 fontSize, 7 letterSpacing, 10 lineHeight,
 * 11 overflow (clip), 12 softWrap (true), 13 maxLines (no limit), 14 minLines (1), 17 style.
 */
public final class TextComponents {
    /** The text style in effect where no style is given. */
    public static final ProvidedLocal LOCAL_TEXT_STYLE = new ProvidedLocal(new ActionFunction() {
        @Override
        public Object invoke() {
            return TypeStyle.DEFAULT;
        }
    });

    /** The colour content draws in where nothing sets one: the surfaces' content colour local. */
    public static final ProvidedLocal LOCAL_CONTENT_COLOR = ContentKeys.CONTENT;

    /** A leaf node takes the size its text modifier gives it. */
    public static final LayoutPolicy LEAF_POLICY = new LayoutPolicy() {
        @Override
        public LayoutResult measure(MeasureScope scope, java.util.List measurables, long constraints) {
            // Takes the smallest size allowed and places nothing, since the node has no children.
            return scope.layout(Constraints.minWidth(constraints), Constraints.minHeight(constraints), Collections.emptyMap(),
                    new LambdaFunction() {
                        @Override
                        public Object invoke(Object placementScope) {
                            return kotlin.Unit.INSTANCE;
                        }
                    });
        }
    };

    private static final int GROUP_KEY = -1012455537;

    private TextComponents() {
    }

    public static void text(String text, Modifier modifier, long color, long fontSize, long letterSpacing, long lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, TypeStyle style, Composer composer, int changed, int changed1, int defaults) {
        // The same call under the other name; the arguments pass through unchanged.
        Text(text, modifier, color, fontSize, letterSpacing, lineHeight, overflow, softWrap, maxLines, minLines, style, composer,
                changed, changed1, defaults);
    }

    public static void Text(final String text, Modifier modifier, long color, long fontSize, long letterSpacing, long lineHeight,
            int overflow, boolean softWrap, int maxLines, int minLines, TypeStyle style, Composer composer, final int changed,
            final int changed1, final int defaults) {
        Composer c = composer.startRestartGroup(GROUP_KEY);
        // A null modifier counts as defaulted.
        final Modifier mod = (defaults & (1 << 1)) != 0 || modifier == null ? EmptyModifier.INSTANCE : modifier;
        final long col = (defaults & (1 << 2)) != 0 ? ColorValue.UNSPECIFIED : color;
        final long size = (defaults & (1 << 3)) != 0 ? TextUnits.UNSPECIFIED : fontSize;
        final long spacing = (defaults & (1 << 7)) != 0 ? TextUnits.UNSPECIFIED : letterSpacing;
        final long height = (defaults & (1 << 10)) != 0 ? TextUnits.UNSPECIFIED : lineHeight;
        // Overflow 0 is taken as clip as well.
        final int over = (defaults & (1 << 11)) != 0 || overflow == 0 ? TextLayout.OVERFLOW_CLIP : overflow;
        // A defaulted softWrap is true, whatever the argument.
        final boolean wrap = (defaults & (1 << 12)) != 0 || softWrap;
        // maxLines of 0 or less means no limit (Integer.MAX_VALUE).
        final int max = (defaults & (1 << 13)) != 0 || maxLines <= 0 ? Integer.MAX_VALUE : maxLines;
        // minLines of 0 or less becomes 1.
        final int min = (defaults & (1 << 14)) != 0 || minLines <= 0 ? 1 : minLines;
        final TypeStyle given = (defaults & (1 << 17)) != 0 ? null : style;
        // Non-short-circuit |, so every changed() call runs, in the same order, on each pass.
        boolean dirty = c.changed(text) | c.changed(mod) | c.changed(col) | c.changed(size) | c.changed(spacing)
                | c.changed(height) | c.changed(over) | c.changed(wrap) | c.changed(max) | c.changed(min) | c.changed(given);
        // Bit 1 of changed, set on restart, forces the body even when nothing changed.
        if (dirty || (changed & 1) != 0 || !c.getSkipping()) {
            TypeStyle local = (TypeStyle) c.consume(LOCAL_TEXT_STYLE);
            // Later merges win: the local style, then the given style, then explicit size, spacing
            // and line height. Colour is left unspecified here and chosen below.
            TypeStyle merged = (local != null ? local : TypeStyle.DEFAULT).merge(given).merge(ColorValue.UNSPECIFIED, size, spacing, height);
            // Explicit colour first, then the merged style's, then the content colour local.
            long drawColor = ColorValue.isSpecified(col) ? col
                    : ColorValue.isSpecified(merged.color) ? merged.color : ContentKeys.current(c);
            emit(c, text, mod, merged, drawColor, over, wrap, max, min);
        } else {
            c.skipToGroupEnd();
        }
        RecomposeScope scope = c.endRestartGroup();
        if (scope != null) {
            // The restart keeps the raw arguments and the same defaults bits, so the defaults
            // resolve again as they did here.
            final TypeStyle keptStyle = style;
            final long keptColor = color;
            final long keptSize = fontSize;
            final long keptSpacing = letterSpacing;
            final long keptHeight = lineHeight;
            final int keptOverflow = overflow;
            final boolean keptWrap = softWrap;
            final int keptMax = maxLines;
            final int keptMin = minLines;
            final Modifier keptModifier = modifier;
            scope.block = new Function2() {
                @Override
                public Object invoke(Object composerArg, Object forced) {
                    Text(text, keptModifier, keptColor, keptSize, keptSpacing, keptHeight, keptOverflow, keptWrap, keptMax, keptMin,
                            keptStyle, (Composer) composerArg, changed | 1, changed1, defaults);
                    return kotlin.Unit.INSTANCE;
                }
            };
        }
    }

    /** Emits the text's layout node: the leaf policy and the modifier followed by the text element. */
    public static void emit(Composer c, CharSequence text, Modifier modifier, TypeStyle style, long color, int overflow,
            boolean softWrap, int maxLines, int minLines) {
        c.startNode();
        // A new node is made only while inserting; otherwise the existing one is reused.
        if (c.inserting) {
            c.createNode(LayoutNode.CONSTRUCTOR);
        } else {
            c.useNode();
        }
        NodeUpdater.set(LayoutConstants.setMeasurePolicy, c, LEAF_POLICY);
        // The text element goes last in the chain, after the caller's modifiers.
        NodeUpdater.set(LayoutConstants.setModifier, c,
                modifier.then(new TextElement(text, style, color, overflow, softWrap, maxLines, minLines, null)));
        c.endNode();
    }
}
