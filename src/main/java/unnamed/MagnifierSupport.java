/*
 * create wraps the three inputs in an Element, which equals another only when all three are the
 * same references. The Element makes a Node and copies its inputs into it on create and on every
 * update. When the factory changes, the old presenter is hidden first, so the next draw builds a
 * new one from the new factory. The Node makes its presenter lazily on the first draw, after the
 * content has been drawn, and drops it on detach.
 */
package unnamed;

import android.os.Build;
import android.widget.Magnifier;

/**
 * The platform magnifier (API 28 and later) as a modifier: each time the node draws, a presenter
 * that the factory made for the host view shows the content around sourceCenter (given the
 * density, a packed offset in the node); an unspecified centre or detaching hides it. onSizeChanged
 * gets the magnifier's size in dp (a PackedValue) whenever it differs from the last one reported.
 */
public final class MagnifierSupport {
    private MagnifierSupport() {
    }

    public static boolean isSupported() {
        // The platform Magnifier class exists from API 28, hence this threshold.
        return Build.VERSION.SDK_INT >= 28;
    }

    public static Modifier create(LambdaFunction sourceCenter, LambdaFunction onSizeChanged, ViewInteractionProvider factory) {
        return EmptyModifier.INSTANCE.then(new Element(sourceCenter, onSizeChanged, factory));
    }

    static final class Element extends ElementNode {
        final LambdaFunction sourceCenter;
        final LambdaFunction onSizeChanged;
        final ViewInteractionProvider factory;

        Element(LambdaFunction sourceCenter, LambdaFunction onSizeChanged, ViewInteractionProvider factory) {
            this.sourceCenter = sourceCenter;
            this.onSizeChanged = onSizeChanged;
            this.factory = factory;
        }

        @Override
        public ElementState create() {
            Node node = new Node();
            // create goes through update so both paths fill the node the same way; node.factory is
            // still null here, so hide runs but finds no presenter.
            update(node);
            return node;
        }

        @Override
        public void update(ElementState state) {
            Node node = (Node) state;
            if (node.factory != factory) {
                node.hide();
            }
            node.sourceCenter = sourceCenter;
            node.onSizeChanged = onSizeChanged;
            node.factory = factory;
        }

        @Override
        public boolean equals(Object other) {
            // References are compared rather than equals, so a recreated lambda with the same body
            // still counts as a change and leads to update.
            return other instanceof Element && ((Element) other).sourceCenter == sourceCenter
                    && ((Element) other).onSizeChanged == onSizeChanged && ((Element) other).factory == factory;
        }

        @Override
        public int hashCode() {
            return (sourceCenter.hashCode() * 31 + onSizeChanged.hashCode()) * 31 + factory.hashCode();
        }
    }

    static final class Node extends ElementState implements DrawingNode {
        LambdaFunction sourceCenter;
        LambdaFunction onSizeChanged;
        ViewInteractionProvider factory;
        SizeChangeListener presenter;
        long reportedSize = PackedValues.UNSPECIFIED;

        @Override
        public void draw(DrawContext drawContext) {
            drawContext.drawContent();
            LayoutNode layout = requireLayoutNode();
            if (presenter == null) {
                presenter = factory.createPresenter(layout.owner, layout.density);
            }
            // sourceCenter is given the density and yields a PackedValue; a specified centre is
            // shifted by the node's position in the root, so the presenter gets root coordinates.
            long center = ((PackedValue) sourceCenter.invoke(layout.density)).packed;
            presenter.update(PackedValues.isSpecified(center) ? PackedValues.plus(coordinator.positionInRoot(), center)
                    : PackedValues.UNSPECIFIED, PackedValues.UNSPECIFIED);
            // Size is read only for a BasicMagnifier on API 29 and later, where Magnifier's width
            // and height getters exist; dividing by the scale factor turns pixels into dp, e.g.
            // 300 px at scale 2.5 gives 120.
            if (presenter instanceof BasicMagnifier && Build.VERSION.SDK_INT >= 29) {
                Magnifier magnifier = ((BasicMagnifier) presenter).magnifier;
                float scale = layout.density.getScaleFactor();
                long size = PackedValues.pack(magnifier.getWidth() / scale, magnifier.getHeight() / scale);
                // reportedSize starts UNSPECIFIED, so the first size read is reported and later
                // draws report only a change.
                if (size != reportedSize) {
                    reportedSize = size;
                    onSizeChanged.invoke(new PackedValue(size));
                }
            }
        }

        @Override
        public void onDetach() {
            hide();
        }

        void hide() {
            if (presenter != null) {
                // Updating with UNSPECIFIED hides what is shown; clearing the field makes the next
                // draw ask the factory for a fresh presenter.
                presenter.update(PackedValues.UNSPECIFIED, PackedValues.UNSPECIFIED);
                presenter = null;
            }
        }
    }
}
