/*
 * Element that creates a ModifierUtils.KeyNode carrying its key function and, on update, writes
 * the same key into the existing node instead of building a new one.
 */
package unnamed;

final class KeyNodeElement extends ElementNode {
    public final LambdaFunction key;

    public KeyNodeElement(LambdaFunction lambdaFunction) {
        this.key = lambdaFunction;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyNodeElement)) {
            return false;
        }
        KeyNodeElement keyNodeElement = (KeyNodeElement) obj;
        LambdaFunction lambdaFunction = keyNodeElement.key;
        LambdaFunction lambdaFunction2 = this.key;
        // Equal only when both hold the very same function instance; hashCode stays consistent
        // because identical objects share a hash code.
        return lambdaFunction2 == lambdaFunction;
    }

    @Override
    public final ElementState create() {
        ModifierUtils.KeyNode valueNode = new ModifierUtils.KeyNode();
        valueNode.key = this.key;
        return valueNode;
    }

    @Override
    public final void update(ElementState elementState) {
        ((ModifierUtils.KeyNode) elementState).key = this.key;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }
}
