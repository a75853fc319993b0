/*
 * Wraps one BoundValue as an element. create starts a ValueNode that holds it, and update copies a
 * new value into an existing node. Equality and hash are taken from the value alone, so two
 * elements with equal values count as the same.
 */
package unnamed;

final class ContentValueElement
extends ElementNode {

    public final BoundValue value;

    public ContentValueElement(BoundValue value) {

        this.value = value;
    }

    public final boolean equals(Object object) {

        if (this == object) {
            return true;
        }
        if (!(object instanceof ContentValueElement)) {
            return false;
        }
        return CommonUtils.areEqual(((ContentValueElement)object).value, this.value);
    }

    @Override
    public final ElementState create() {

        ValueNode node = new ValueNode();
        node.value = this.value;
        return node;
    }

    @Override
    public final void update(ElementState state) {

        ValueNode node = (ValueNode)state;
        BoundValue current = node.value;
        BoundValue next = this.value;
        // Equal values return early, so onValueChanged runs only when the value really changes.
        if (CommonUtils.areEqual(next, current)) {
            return;
        }
        node.value = next;
        node.onValueChanged();
    }

    public final int hashCode() {

        return this.value.hashCode();
    }
}
