/*
 * Holds a text node's string, style, colour and line rules as one modifier element. create builds
 * a StaticTextNode with the default font resolver. update passes every value to a node that is
 * kept, and equals decides when two compositions count as the same element.
 */
package unnamed;

/**
 * The modifier element of a text layout node: the text and how to show it. Makes a StaticTextNode
 * and hands a kept one new values when they differ.
 */
public final class TextElement extends ElementNode {
    public final CharSequence text;
    public final TypeStyle style;
    public final long color;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    public final LambdaFunction onTextLayout;

    public TextElement(CharSequence text, TypeStyle style, long color, int overflow, boolean softWrap, int maxLines, int minLines,
            LambdaFunction onTextLayout) {
        this.text = text;
        this.style = style;
        this.color = color;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.onTextLayout = onTextLayout;
    }

    @Override
    public ElementState create() {
        // The colour is not a constructor argument, so it is set on the node right after it is
        // built.
        StaticTextNode node = new StaticTextNode(text, style, FontResolver.DEFAULT, onTextLayout, overflow, softWrap, maxLines, minLines, null);
        node.color = color;
        return node;
    }

    /**
     * All values, the callback included, go to the node's own update on each call.
     */
    @Override
    public void update(ElementState node) {
        ((StaticTextNode) node).update(text, style, color, overflow, softWrap, maxLines, minLines, onTextLayout);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TextElement)) {
            return false;
        }
        TextElement e = (TextElement) o;
        // onTextLayout is compared by identity, so a new callback object each time makes the
        // elements unequal even when it does the same thing.
        return text.equals(e.text) && style.equals(e.style) && color == e.color && overflow == e.overflow && softWrap == e.softWrap
                && maxLines == e.maxLines && minLines == e.minLines && onTextLayout == e.onTextLayout;
    }

    @Override
    public int hashCode() {
        // onTextLayout is left out of the hash, which stays consistent with equals because equal
        // elements still share every hashed field.
        int h = text.hashCode() * 31 + style.hashCode();
        h = h * 31 + Long.hashCode(color);
        h = h * 31 + overflow;
        h = h * 31 + (softWrap ? 1 : 0);
        h = h * 31 + maxLines;
        return h * 31 + minLines;
    }
}
