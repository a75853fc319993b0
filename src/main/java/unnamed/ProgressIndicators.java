package unnamed;

import java.util.Collections;
import java.util.List;
import kotlin.Unit;

/**
 * A leaf layout node of a default size in dp that draws what its modifier carries (icons, switches
 * and check boxes use it). The app's progress indicators are LinearWavyProgressIndicatorKt's.
 */
public final class ProgressIndicators {
    private ProgressIndicators() {
    }

    /** One layout node of width x height dp (within the constraints) carrying modifier; its drawing comes from the modifier. */
    static void emitLeaf(float width, float height, Modifier modifier, Composer composer) {
        composer.startReusableNode();
        // On first insertion a new node is created; otherwise the node already at this position is
        // reused.
        if (composer.inserting) {
            composer.createNode(LayoutNode.CONSTRUCTOR);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(LayoutConstants.setMeasurePolicy, composer, new SizePolicy(width, height));
        NodeUpdater.set(LayoutConstants.setLocalMap, composer, composer.currentLocalMap());
        NodeUpdater.set(LayoutConstants.setCompositeKey, composer, Long.hashCode(composer.compoundKeyHash));
        NodeUpdater.update(composer);
        NodeUpdater.set(LayoutConstants.setModifier, composer, modifier);
        composer.endNode(true);
    }

    /** The default size in dp, kept within the constraints (a filled width or height wins). */
    static final class SizePolicy implements LayoutPolicy {
        final float width;
        final float height;

        SizePolicy(float width, float height) {
            this.width = width;
            this.height = height;
        }

        @Override
        public LayoutResult measure(MeasureScope scope, List measurables, long constraints) {
            // The size in dp is rounded to px and then held within the constraints: 24 dp at
            // density 2 is 48 px, raised to 100 when minWidth is 100.
            int w = Constraints.constrainWidth(scope.roundToPx(width), constraints);
            int h = Constraints.constrainHeight(scope.roundToPx(height), constraints);
            // The node has no children to place, so measurables are ignored.
            return scope.layout(w, h, Collections.emptyMap(), (LambdaFunction) placement -> Unit.INSTANCE);
        }

        @Override
        public boolean equals(Object other) {
            // Equality by value makes a new SizePolicy for the same size equal to the last one.
            return other instanceof SizePolicy && ((SizePolicy) other).width == width && ((SizePolicy) other).height == height;
        }

        @Override
        public int hashCode() {
            // The hash is built from the same two fields equals compares.
            return Float.hashCode(width) * 31 + Float.hashCode(height);
        }
    }
}
