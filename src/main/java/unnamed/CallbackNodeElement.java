/*
 * Element that creates and updates a CallbackNode holding a suspend callback. create builds the
 * node and delegates to an InputNode whose handler wraps that node. update only swaps the
 * callback, so an existing node keeps its InputNode.
 */
package unnamed;

final class CallbackNodeElement extends ElementNode {
    public final SuspendFunction2 callback;

    public CallbackNodeElement(SuspendFunction2 callback) {
        this.callback = callback;
    }

    @Override
    public final ElementState create() {
        CallbackNode node = new CallbackNode();
        node.callback = this.callback;
        NodeLambda handler = new NodeLambda(2, node);
        InputNode inputNode = new InputNode();
        inputNode.handler = handler;
        node.delegate(inputNode);
        return node;
    }

    @Override
    public final void update(ElementState node) {
        ((CallbackNode)node).callback = this.callback;
    }

    @Override
    public final boolean equals(Object other) {
        if(this != other) {
            if(!(other instanceof CallbackNodeElement)) {
                return false;
            }

            CallbackNodeElement that = (CallbackNodeElement)other;
            // Callbacks compare by reference, so two elements wrapping distinct but equivalent
            // lambdas count as different; hashCode is taken from that same callback.
            if(this.callback != that.callback) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }

}
