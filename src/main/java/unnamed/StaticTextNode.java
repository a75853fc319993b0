package unnamed;

import java.util.Collections;

/**
 * The modifier node of a text layout node: measures its text as a paragraph (TextLayout) for the
 * constraints it gets, takes that size, and draws the paragraph. The layout is kept until the
 * text, style, options or constraints change; onTextLayout hears each new one.
 */
public final class StaticTextNode extends ElementState implements MeasuringNode, DrawingNode, PropertyNode {
    public CharSequence text;
    public TypeStyle style;
    public FontResolver fontResolver;
    public LambdaFunction onTextLayout;
    public int overflow;
    public boolean softWrap;
    public int maxLines;
    public int minLines;
    /** Colour that overrides the style's when specified. */
    public long color = ColorValue.UNSPECIFIED;
    /** The selection controller of a selectable wrapper (which reports to it itself), or null. */
    public final Object selectionController;
    public TextLayout layoutCache;

    public StaticTextNode(CharSequence text, TypeStyle style, FontResolver fontResolver, LambdaFunction onTextLayout, int overflow,
            boolean softWrap, int maxLines, int minLines, Object selectionController) {
        this.text = text;
        this.style = style;
        // A null resolver falls back to FontResolver.DEFAULT, so a measure never gets a null
        // resolver.
        this.fontResolver = fontResolver != null ? fontResolver : FontResolver.DEFAULT;
        this.onTextLayout = onTextLayout;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.selectionController = selectionController;
    }

    /** Takes new values; a change of what shapes the text drops the layout and asks for a measure. */
    public void update(CharSequence text, TypeStyle style, long color, int overflow, boolean softWrap, int maxLines, int minLines,
            LambdaFunction onTextLayout) {
        // These are the fields that shape the paragraph. Colour is left out because it only
        // affects painting. CharSequence equality means a String and a builder holding the same
        // characters count as a change.
        boolean layoutChanged = !this.text.equals(text) || !this.style.equals(style) || this.overflow != overflow
                || this.softWrap != softWrap || this.maxLines != maxLines || this.minLines != minLines;
        boolean drawChanged = this.color != color;
        this.text = text;
        this.style = style;
        this.color = color;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        // The listener is swapped without a relayout, so the new one first hears the next layout.
        this.onTextLayout = onTextLayout;
        if (layoutChanged) {
            // The cache is dropped even while detached, so the next measure lays out afresh.
            this.layoutCache = null;
            // Only an attached node asks for invalidation.
            if (isAttached) {
                invalidateMeasurement();
            }
        } else if (drawChanged && isAttached) {
            invalidateDraw();
        }
    }

    /** The paragraph for these constraints, laid out again only when something changed. */
    public TextLayout layoutFor(IntrinsicScope scope, long constraints) {
        TextLayout cached = this.layoutCache;
        // canReuse checks only text, style and constraints. Wrapping, overflow and line counts are
        // covered because update clears the cache when any of them change.
        if (cached != null && cached.canReuse(text, style, constraints)) {
            return cached;
        }
        TextLayout layout = TextLayout.measure(text, style, scope, constraints, softWrap, overflow, maxLines, minLines, fontResolver);
        this.layoutCache = layout;
        LambdaFunction listener = this.onTextLayout;
        if (listener != null) {
            // The listener also hears the layouts made for intrinsic sizes, since those go through
            // this method too.
            listener.invoke(layout);
        }
        return layout;
    }

    @Override
    public LayoutResult measure(MeasureScope scope, Measurable measurable, long constraints) {
        TextLayout layout = layoutFor(scope, constraints);
        final int width = layout.width;
        final int height = layout.height;
        // The child is measured at exactly the text's size and is placed at 0,0.
        final Placeable placeable = measurable.measure(Constraints.fixed(width, height));
        return scope.layout(width, height, Collections.emptyMap(), new LambdaFunction() {
            @Override
            public Object invoke(Object placementScope) {
                ((PlacementScope) placementScope).place(placeable, 0, 0);
                return kotlin.Unit.INSTANCE;
            }
        });
    }

    private int intrinsicWidth(IntrinsicScope scope, boolean min) {
        // The intrinsic width uses unbounded constraints and replaces the cached layout. The next
        // measure under other constraints lays out again.
        TextLayout layout = layoutFor(scope, Constraints.create(0, Constraints.INFINITY, 0, Constraints.INFINITY));
        // The width is rounded up, so 41.2 gives 42 and never less than the paragraph needs.
        return (int) Math.ceil(min ? layout.minIntrinsicWidth : layout.maxIntrinsicWidth);
    }

    private int heightFor(IntrinsicScope scope, int width) {
        // Height depends only on the width, so the min and max intrinsic heights are equal.
        return layoutFor(scope, Constraints.create(0, width, 0, Constraints.INFINITY)).height;
    }

    @Override
    public int minIntrinsicWidth(IntrinsicScope scope, Measurable measurable, int height) {
        return intrinsicWidth(scope, true);
    }

    @Override
    public int maxIntrinsicWidth(IntrinsicScope scope, Measurable measurable, int height) {
        return intrinsicWidth(scope, false);
    }

    @Override
    public int minIntrinsicHeight(IntrinsicScope scope, Measurable measurable, int width) {
        return heightFor(scope, width);
    }

    @Override
    public int maxIntrinsicHeight(IntrinsicScope scope, Measurable measurable, int width) {
        return heightFor(scope, width);
    }

    @Override
    public void draw(DrawContext drawContext) {
        // Only a layout that has already been measured is painted. Before the first measure, only
        // the content is drawn.
        TextLayout layout = this.layoutCache;
        if (layout != null) {
            layout.paint(drawContext.drawContext().getCanvas(), color);
        }
        // The content is drawn after the text, so it lies on top of it.
        drawContext.drawContent();
    }

    @Override
    public boolean mergesDescendants() {
        return false;
    }

    @Override
    public boolean clearsProperties() {
        return false;
    }

    /** The text is this node's TEXT property, so a button is found by its label. */
    @Override
    public void applyProperties(NodeCallback receiver) {
        // String.valueOf turns a styled CharSequence into plain text for the property.
        receiver.accept(NodeKeys.TEXT, java.util.Collections.singletonList(String.valueOf(text)));
    }
}
