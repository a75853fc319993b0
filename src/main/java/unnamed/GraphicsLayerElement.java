/*
 * Holds twelve layer parameters and builds a LayerNode from them. It also pushes changes into an
 * existing node: update hands the node to updateShared first, then copies the four ActionFunctions
 * and a clamped right value. Equality and hash each add only right on top of the base class's
 * versions, and the remaining values are exposed through accessor overrides.
 */
package unnamed;

final class GraphicsLayerElement
extends LayerElementBase<LayerNode> {

    public final float top;
    public final float bottom;
    public final float left;
    public final float right;
    public final long ambientColor;
    public final long spotColor;
    public final ActionFunction topStart;
    public final ActionFunction topEnd;
    public final ActionFunction bottomStart;
    public final ActionFunction bottomEnd;
    public final Stroke shapeStart;
    public final Stroke shapeEnd;

    public GraphicsLayerElement(float top, float bottom, float left, float right, long ambientColor, long spotColor, ActionFunction topStart, ActionFunction topEnd, ActionFunction bottomStart, ActionFunction bottomEnd, Stroke shapeStart, Stroke shapeEnd) {

        this.topStart = topStart;
        this.topEnd = topEnd;
        this.bottomStart = bottomStart;
        this.bottomEnd = bottomEnd;
        this.ambientColor = ambientColor;
        this.spotColor = spotColor;
        this.shapeStart = shapeStart;
        this.shapeEnd = shapeEnd;
        this.top = top;
        this.bottom = bottom;
        this.left = left;
        this.right = right;
    }

    public final boolean equals(Object object) {

        // The base comparison runs first, and this class adds only right to it.
        if (!super.equals(object)) {
            return false;
        }
        if (!(object instanceof GraphicsLayerElement)) {
            return false;
        }
        float f = ((GraphicsLayerElement)object).right;
        return this.right == f;
    }

    @Override
    public final ElementState create() {

        // right goes in first here, ahead of top, bottom and left, which differs from this
        // constructor's parameter order. create passes right unclamped; only update clamps it.
        return new LayerNode(this.right, this.top, this.bottom, this.left, this.ambientColor, this.spotColor, this.topStart, this.topEnd, this.bottomStart, this.bottomEnd, this.shapeStart, this.shapeEnd);
    }

    @Override
    public final void update(ElementState state) {

        LayerNode node = (LayerNode)state;
        // updateShared runs before this element's own fields are copied.
        updateShared(node);
        node.topStart = this.topStart;
        node.topEnd = this.topEnd;
        node.bottomStart = this.bottomStart;
        node.bottomEnd = this.bottomEnd;
        // clamp to the 0..1 range
        float f = this.right;
        if (f < 0.0f) {
            f = 0.0f;
        }
        if (f > 1.0f) {
            f = 1.0f;
        }
        // The corner functions are already copied by this point, so they update even when right is
        // unchanged, and in that case invalidate is not called. For example, a right of 1.4 clamps
        // to 1.0; if the node already holds 1.0, it returns here.
        if (node.right == f) return;
        node.right = f;
        node.invalidate();
    }

    @Override
    public final long ambientColor() {

        return this.ambientColor;
    }

    @Override
    public final int hashCode() {

        // The base hash is multiplied by 31 and the hash of right is added, which matches equals
        // checking both.
        return Float.hashCode(this.right) + super.hashCode() * 31;
    }

    @Override
    public final float top() {

        return this.top;
    }

    @Override
    public final Stroke shapeStart() {

        return this.shapeStart;
    }

    @Override
    public final long spotColor() {

        return this.spotColor;
    }

    @Override
    public final Stroke shapeEnd() {

        return this.shapeEnd;
    }

    @Override
    public final float left() {

        return this.left;
    }

    @Override
    public final float bottom() {

        return this.bottom;
    }
}
