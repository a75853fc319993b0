/*
 * Emits one layout node for each call. Its LinePolicy sizes the node to a line, and a
 * BackgroundElement in its modifier paints the colour. The restart scope calls divider again with
 * the captured arguments when it recomposes.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The horizontal divider: a full-width line of the given thickness (default 1dp) in the theme's
 * outline-variant colour.
 */
public final class DividerHelper {
    private static final int DIVIDER_KEY = 0x44_7676;

    private DividerHelper() {
    }

    /** divider(modifier, thickness, color). Default bits: 1 modifier, 2 thickness (1dp), 4 colour. */
    public static void divider(Modifier modifier, float thickness, long color, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(DIVIDER_KEY);
        // A modifier that is defaulted or null becomes EmptyModifier, so the then() call below
        // always has a receiver.
        if ((defaults & 1) != 0 || modifier == null) modifier = EmptyModifier.INSTANCE;
        if ((defaults & 2) != 0) thickness = 1.0f;
        if ((defaults & 4) != 0) color = ThemeLocals.current(composer).colors.outlineVariant;
        composer.startReusableNode();
        // While inserting, on first composition, a new LayoutNode is created. Otherwise the node
        // already in the slot table is reused.
        if (composer.inserting) {
            composer.createNode(LayoutNode.CONSTRUCTOR);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(LayoutConstants.setMeasurePolicy, composer, new LinePolicy(thickness));
        NodeUpdater.set(LayoutConstants.setLocalMap, composer, composer.currentLocalMap());
        NodeUpdater.set(LayoutConstants.setCompositeKey, composer, Long.hashCode(composer.compoundKeyHash));
        NodeUpdater.update(composer);
        NodeUpdater.set(LayoutConstants.setModifier, composer, modifier.then(new BackgroundElement(color, Shapes.DEFAULT)));
        composer.endNode(true);
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            final Modifier m = modifier;
            final float t = thickness;
            final long col = color;
            // The defaults bits are passed again unchanged. A defaulted colour is therefore read
            // from the theme again on restart and does not stay at the captured value.
            scope.updateBlock = (Function2) (c, ignored) -> {
                divider(m, t, col, (Composer) c, UiHelpers.mixBits(changed | 1), defaults);
                return Unit.INSTANCE;
            };
        }
    }

    /** As wide as allowed, as high as the thickness. */
    static final class LinePolicy implements LayoutPolicy {
        final float thickness;

        LinePolicy(float thickness) {
            this.thickness = thickness;
        }

        @Override
        public LayoutResult measure(MeasureScope scope, List measurables, long constraints) {
            // A bounded width is filled to its maximum. When the width is unbounded, the minimum
            // is used instead, which is often 0 and gives an invisible line.
            int width = Constraints.hasBoundedWidth(constraints) ? Constraints.maxWidth(constraints) : Constraints.minWidth(constraints);
            // The thickness is rounded to pixels and kept at least 1 before it is clamped to the
            // height constraints. For example, a thickness that rounds to 0px still measures 1px.
            int height = Constraints.constrainHeight(Math.max(1, scope.roundToPx(thickness)), constraints);
            // The node has no children, so the placement block does nothing.
            return scope.layout(width, height, java.util.Collections.emptyMap(), (LambdaFunction) placement -> Unit.INSTANCE);
        }

        @Override
        public boolean equals(Object other) {
            // Equality depends only on the thickness, so two policies with the same thickness
            // compare equal.
            return other instanceof LinePolicy && ((LinePolicy) other).thickness == thickness;
        }

        @Override
        public int hashCode() {
            return Float.hashCode(thickness);
        }
    }
}
