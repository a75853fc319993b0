/*
 * Carries the fourteen settings of an editable text field to its TextFieldNode. create() builds a
 * fresh node and passes it these values through the node's own update, and update() passes them to
 * a node that is already in place. equals compares every field, and hashCode mixes a subset of
 * them.
 */
package unnamed;

/**
 * The modifier element of an editable text field's layout node: the value shown, where edits go
 * (onValueChange), how the text looks and what the keyboard offers. Makes a TextFieldNode and
 * hands a kept one new values.
 */
public final class TextFieldElement extends ElementNode {
    public final TextFieldValue value;
    public final LambdaFunction onValueChange;
    public final TypeStyle style;
    public final long color;
    public final long cursorColor;
    public final LambdaFunction visualTransformation;
    public final LambdaFunction onTextLayout;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    public final ImeAction imeAction;
    public final LambdaFunction onImeAction;
    public final boolean enabled;
    public final boolean readOnly;

    public TextFieldElement(TextFieldValue value, LambdaFunction onValueChange, TypeStyle style, long color, long cursorColor,
            LambdaFunction visualTransformation, LambdaFunction onTextLayout, boolean softWrap, int maxLines, int minLines,
            ImeAction imeAction, LambdaFunction onImeAction, boolean enabled, boolean readOnly) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.style = style;
        this.color = color;
        this.cursorColor = cursorColor;
        this.visualTransformation = visualTransformation;
        this.onTextLayout = onTextLayout;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.imeAction = imeAction;
        this.onImeAction = onImeAction;
        this.enabled = enabled;
        this.readOnly = readOnly;
    }

    @Override
    public ElementState create() {
        // A fresh node's value is still null, so its update treats the layout as changed and takes
        // this value as the input method's value too.
        TextFieldNode node = new TextFieldNode();
        node.update(this);
        return node;
    }

    /**
     * The cast assumes the node was made by a TextFieldElement's create(); any other node type
     * throws ClassCastException.
     */
    @Override
    public void update(ElementState node) {
        ((TextFieldNode) node).update(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TextFieldElement)) {
            return false;
        }
        TextFieldElement e = (TextFieldElement) o;
        // The callbacks are compared by identity, so a new lambda instance makes the elements
        // unequal even when it behaves the same; value, style and imeAction are compared with
        // equals.
        return value.equals(e.value) && onValueChange == e.onValueChange && style.equals(e.style) && color == e.color
                && cursorColor == e.cursorColor && visualTransformation == e.visualTransformation && onTextLayout == e.onTextLayout
                && softWrap == e.softWrap && maxLines == e.maxLines && minLines == e.minLines && imeAction.equals(e.imeAction)
                && onImeAction == e.onImeAction && enabled == e.enabled && readOnly == e.readOnly;
    }

    @Override
    public int hashCode() {
        // Only value, style, color, maxLines, minLines, enabled and readOnly are mixed in. All of
        // them are also compared in equals, so equal elements still get equal hashes.
        int h = value.hashCode() * 31 + style.hashCode();
        h = h * 31 + Long.hashCode(color);
        h = h * 31 + maxLines;
        h = h * 31 + minLines;
        h = h * 31 + (enabled ? 1 : 0);
        return h * 31 + (readOnly ? 1 : 0);
    }
}
