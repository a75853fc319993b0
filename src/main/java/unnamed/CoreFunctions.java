package unnamed;

import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Two entry points the screens call under one holder: launch (a coroutine in a scope) and
 * animatedVisibility, a row of content that expands and fades in when shown and shrinks and fades
 * out when hidden, one frame at a time.
 */
public final class CoreFunctions {
    /** The spring of the show/hide progress: no bounce, a little slower than the default. */
    static final SpringSpec VISIBILITY_SPEC = new SpringSpec(1.0f, 400.0f, 0.001f);

    private CoreFunctions() {
    }

    /** launch with kotlin's defaults for the parameters whose mask bit is set (1 context, 2 start). */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return Coroutines.launch(scope, context, start, block, mask);
    }

    /**
     * Shows content (given a RowScope, laid out as a row) while visible. The progress from hidden
     * (0) to shown (1) springs on the frame clock: the height given to the parent is the row's
     * height times the progress (clipped), and the row is drawn with that alpha. Once hidden and
     * settled, the row leaves the composition. Defaults bit 2: modifier unset.
     */
    public static void animatedVisibility(boolean visible, Modifier modifier, Function3 content, Composer composer,
            int changed, int defaults) {
        // Bit 2 of defaults or a null modifier both give the empty modifier.
        Modifier outer = (defaults & 2) != 0 || modifier == null ? EmptyModifier.INSTANCE : modifier;
        // Group keys must stay unchanged between recompositions and distinct from neighbouring
        // groups.
        composer.startReplaceGroup(-1207440251);
        // Target 1 when visible, 0 when hidden.
        ColorState progressState = AnimationCoreKt.animate(visible ? 1.0f : 0.0f, VectorConverters.FLOAT, VISIBILITY_SPEC,
                null, "AnimatedVisibility", composer, 0, 8);
        float progress = (Float) progressState.getValue();
        // Content stays composed while hiding until progress reaches 0, so the fade-out has
        // something to draw; visible keeps it even at progress 0, the first frame of showing.
        boolean shown = visible || progress > 0.0f;
        Function2 rowContent = (c, ch) -> {
            Composer inner = (Composer) c;
            // The two branches use distinct keys so the row's state is never matched against the
            // empty branch.
            if (shown) {
                inner.startReplaceGroup(1541009373);
                RowLayout.row(EmptyModifier.INSTANCE, Arrangement.START, VerticalAlignment.TOP,
                        (rc, rch) -> content.invoke(RowScope.INSTANCE, rc, 0), inner);
                inner.endReplaceGroup();
            } else {
                inner.startReplaceGroup(1541015231);
                inner.endReplaceGroup();
            }
            return Unit.INSTANCE;
        };
        // Policy and element both carry the progress; equal progress gives equal instances.
        BoxLayout.emit(new RevealPolicy(progress), outer.then(new FadeElement(progress)), rowContent, composer);
        composer.endReplaceGroup();
    }

    /** Measures the children without a height minimum and reports their height times the progress. */
    static final class RevealPolicy implements LayoutPolicy {
        final float progress;

        RevealPolicy(float progress) {
            this.progress = progress;
        }

        @Override
        public LayoutResult measure(MeasureScope scope, List measurables, long constraints) {
            // Minimum height 0 so the children take their natural height, which the progress then
            // scales.
            long childConstraints = Constraints.copy(constraints, Constraints.minWidth(constraints),
                    Constraints.maxWidth(constraints), 0, Constraints.maxHeight(constraints), 0);
            int count = measurables.size();
            Placeable[] placeables = new Placeable[count];
            int width = 0;
            int height = 0;
            for (int i = 0; i < count; i++) {
                Placeable placeable = ((Measurable) measurables.get(i)).measure(childConstraints);
                placeables[i] = placeable;
                width = Math.max(width, placeable.width);
                height = Math.max(height, placeable.height);
            }
            // Progress is clamped to [0, 1]; e.g. height 120 at progress 0.25 reports 30 px.
            int shownHeight = Math.round(height * Math.max(0.0f, Math.min(1.0f, progress)));
            // Children are placed at full height at (0, 0); the part below the reported height is
            // clipped by FadeNode.
            return scope.layout(Constraints.constrainWidth(width, constraints),
                    Constraints.constrainHeight(shownHeight, constraints), Collections.emptyMap(), placement -> {
                        for (Placeable placeable : placeables) {
                            ((PlacementScope) placement).placeRelative(placeable, 0, 0);
                        }
                        return Unit.INSTANCE;
                    });
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof RevealPolicy && ((RevealPolicy) other).progress == progress;
        }

        @Override
        public int hashCode() {
            return Float.hashCode(progress);
        }
    }

    /** Draws the content clipped to the node's bounds with the progress as alpha. */
    static final class FadeElement extends ElementNode {
        final float alpha;

        FadeElement(float alpha) {
            this.alpha = alpha;
        }

        @Override
        public ElementState create() {
            return new FadeNode(alpha);
        }

        @Override
        public void update(ElementState node) {
            ((FadeNode) node).alpha = alpha;
            // The node is reused, so the draw must be invalidated to pick up the new alpha.
            node.invalidateDraw();
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof FadeElement && ((FadeElement) other).alpha == alpha;
        }

        @Override
        public int hashCode() {
            return Float.hashCode(alpha);
        }
    }

    static final class FadeNode extends ElementState implements DrawingNode {
        float alpha;

        FadeNode(float alpha) {
            this.alpha = alpha;
        }

        @Override
        public void draw(DrawContext scope) {
            float a = Math.max(0.0f, Math.min(1.0f, alpha));
            // At alpha 0 nothing is drawn at all.
            if (a <= 0.0f) {
                return;
            }
            long size = scope.getSize();
            // Size is packed float bits: width in the high 32 bits, height in the low.
            float width = Float.intBitsToFloat((int) (size >> 32));
            float height = Float.intBitsToFloat((int) size);
            DrawTarget canvas = scope.drawContext().getCanvas();
            // Fully opaque takes a plain save and clip, with no offscreen layer.
            if (a >= 1.0f) {
                canvas.save();
                canvas.clipRect(0.0f, 0.0f, width, height, 1);
            } else {
                // Partial alpha goes through a layer so the content fades as a whole rather than
                // each overlapping draw separately.
                Paint2 paint = new Paint2();
                paint.setAlpha(a);
                canvas.saveLayer(new Rect2(0.0f, 0.0f, width, height), paint);
                canvas.clipRect(0.0f, 0.0f, width, height, 1);
            }
            // restore pairs with either save or saveLayer and runs even if drawing the content
            // throws.
            try {
                scope.drawContent();
            } finally {
                canvas.restore();
            }
        }
    }
}
