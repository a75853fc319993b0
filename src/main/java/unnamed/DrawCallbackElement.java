/*
 * Implements a drawBehind-style modifier: the element makes a DrawCallbackNode holding the
 * callback, update swaps a new callback into the existing node, and each draw runs the callback
 * and then the decorated content.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** Modifier.drawBehind: the callback draws into the node's draw scope, then the content is drawn over it. */
public final class DrawCallbackElement extends ElementNode {
    public final Function1 callback;

    public DrawCallbackElement(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public ElementState create() {
        return new DrawCallbackNode(callback);
    }

    @Override
    public void update(ElementState node) {
        ((DrawCallbackNode) node).callback = callback;
    }

    @Override
    public boolean equals(Object other) {
        // Callbacks compare by reference, in line with the identity hash below, so separately
        // built lambdas count as different elements and lead to an update.
        return other instanceof DrawCallbackElement && ((DrawCallbackElement) other).callback == callback;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(callback);
    }

    static final class DrawCallbackNode extends ElementState implements DrawingNode {
        Function1 callback;

        DrawCallbackNode(Function1 callback) {
            this.callback = callback;
        }

        @Override
        public void draw(DrawContext drawContext) {
            callback.invoke(drawContext);
            drawContext.drawContent();
        }
    }
}
