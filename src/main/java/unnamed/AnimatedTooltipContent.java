/*
 * Each run of h reads the three animated states, builds a ScaleFadeElement from their current
 * values and chains it after a remembered placement callback, then lays out the tooltip in a box
 * under that modifier. The element's update copies the values into its ScaleFadeNode and asks for
 * a redraw. The node's layer block reads those fields only when the layer is drawn, so scale and
 * fade change how the tooltip is drawn, never how it is measured.
 */
package unnamed;

import java.util.Collections;

/**
 * The tooltip as a tooltip box shows it: the tooltip lambda (in its scope) in a box that writes
 * where it is placed into its holder and is drawn through a layer scaled and faded by the box's
 * transition animations, about the transform origin the derived state gives.
 */
public final class AnimatedTooltipContent implements ShrunkSuspendFunction2 {
    private final SnapshotMutableState tooltipHolder;
    private final TransitionAnimationState scale;
    private final TransitionAnimationState alpha;
    private final ObservableState origin;
    private final ComposableLambdaHolder tooltip;
    private final TooltipScope scope;

    public AnimatedTooltipContent(SnapshotMutableState tooltipHolder, TransitionAnimationState scale, TransitionAnimationState alpha, ObservableState origin, ComposableLambdaHolder tooltip, TooltipScope scope) {
        this.tooltipHolder = tooltipHolder;
        this.scale = scale;
        this.alpha = alpha;
        this.origin = origin;
        this.tooltip = tooltip;
        this.scope = scope;
    }

    @Override
    public Object h(Object composer, Object changed) {
        Composer c = (Composer) composer;
        // The callback element is kept in this composer slot so the same instance survives later
        // runs; anything else found there, such as the empty sentinel on the first run, makes a
        // new one.
        Object placed = c.rememberedValue();
        if (!(placed instanceof PlacementCallbackElement)) {
            placed = new PlacementCallbackElement(coordinates -> {
                // Each placement stores the tooltip's latest coordinates in tooltipHolder.
                tooltipHolder.setValue(coordinates);
                return kotlin.Unit.INSTANCE;
            });
            c.updateRememberedValue(placed);
        }
        // The values are read afresh on each run, so the element built below carries this run's
        // scale, alpha and origin.
        float s = ((Number) scale.getValue()).floatValue();
        float a = ((Number) alpha.getValue()).floatValue();
        long o = ((Number) origin.getValue()).longValue();
        Modifier layer = ((Modifier) placed).then(new ScaleFadeElement(s, a, o));
        // Box and tooltip are both given 0 as their changed flags.
        BoxLayout.box(layer, (c2, ch) -> tooltip.invoke(scope, c2, 0), c, 0);
        return kotlin.Unit.INSTANCE;
    }

    /** Draws its content through a layer with scale (both axes), alpha and transform origin. */
    static final class ScaleFadeElement extends ElementNode {
        final float scale;
        final float alpha;
        final long origin;

        ScaleFadeElement(float scale, float alpha, long origin) {
            this.scale = scale;
            this.alpha = alpha;
            this.origin = origin;
        }

        @Override
        public ElementState create() {
            ScaleFadeNode node = new ScaleFadeNode();
            // A fresh node takes this element's values at once, instead of keeping its unscaled,
            // opaque field defaults until a later update.
            update(node);
            return node;
        }

        @Override
        public void update(ElementState node) {
            ScaleFadeNode layer = (ScaleFadeNode) node;
            layer.scale = scale;
            layer.alpha = alpha;
            layer.origin = origin;
            // Only a redraw is requested: the layer block picks up the new values, and measurement
            // is not asked for again.
            node.invalidateDraw();
        }

        @Override
        public boolean equals(Object other) {
            // Two elements are equal only when scale, alpha and origin all match; hashCode mixes
            // the same three fields.
            return other instanceof ScaleFadeElement && ((ScaleFadeElement) other).scale == scale
                    && ((ScaleFadeElement) other).alpha == alpha && ((ScaleFadeElement) other).origin == origin;
        }

        @Override
        public int hashCode() {
            return (Float.hashCode(scale) * 31 + Float.hashCode(alpha)) * 31 + Long.hashCode(origin);
        }
    }

    /** Places its content with a layer block that reads the node's current values on every draw. */
    static final class ScaleFadeNode extends ElementState implements MeasuringNode {
        float scale = 1.0F;
        float alpha = 1.0F;
        long origin = TransformOrigins.DEFAULT;
        /**
         * The block reads the fields each time the layer runs, not when it is built, so a single
         * lambda serves the node for its whole life.
         */
        private final LambdaFunction layerBlock = receiver -> {
            LayerScope layer = (LayerScope) receiver;
            layer.setScaleX(scale);
            layer.setScaleY(scale);
            layer.setAlpha(alpha);
            layer.setTransformOrigin(origin);
            return kotlin.Unit.INSTANCE;
        };

        @Override
        public LayoutResult measure(MeasureScope scope, Measurable measurable, long constraints) {
            // The child is measured under the incoming constraints and the node reports exactly
            // its size, placing it at 0, 0 through the layer, so scaling never changes the space
            // laid out.
            Placeable placeable = measurable.measure(constraints);
            return scope.layout(placeable.width, placeable.height, Collections.emptyMap(), (LambdaFunction) receiver -> {
                ((PlacementScope) receiver).placeWithLayer(placeable, 0, 0, 0.0F, layerBlock);
                return kotlin.Unit.INSTANCE;
            });
        }
    }
}
