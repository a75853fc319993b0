package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * The node of an InsetsPaddingElement. At measure it gathers the insets consumed by the insets
 * nodes outside it (the outer nodes of its own chain, then those of every ancestor layout node),
 * pads the content by what remains of its insets (when it pads), and places the content inset.
 */
public final class InsetsPaddingNode extends ElementState implements MeasuringNode {
    public WindowInsetsSpec insets;
    public boolean pad;
    public PaddingSpec consumed;

    public InsetsPaddingNode(WindowInsetsSpec insets, boolean pad, PaddingSpec consumed) {
        this.insets = insets;
        this.pad = pad;
        this.consumed = consumed;
    }

    /** What this node consumes for its content, in px: its insets and its consumed padding, side by side the larger. */
    private int[] consumes(MeasureScope scope) {
        // Example: consumed top 24dp at density 2 is 48px; with insets top 30 this node consumes
        // 48 on top.
        int[] sides = {insets.left, insets.top, insets.right, insets.bottom};
        if (consumed != null) {
            // Left and right of consumed depend on the layout direction, so they swap in
            // right-to-left layouts.
            LayoutDirection direction = scope.getLayoutDirection();
            sides[0] = Math.max(sides[0], scope.roundToPx(consumed.calculateLeftPadding(direction)));
            sides[1] = Math.max(sides[1], scope.roundToPx(consumed.calculateTopPadding()));
            sides[2] = Math.max(sides[2], scope.roundToPx(consumed.calculateRightPadding(direction)));
            sides[3] = Math.max(sides[3], scope.roundToPx(consumed.calculateBottomPadding()));
        }
        return sides;
    }

    /** The insets consumed outside this node (left, top, right, bottom in px). */
    private int[] consumedOutside(MeasureScope scope) {
        // Layout ancestors start at the parent; this node's own chain is walked through parent
        // links below, which reach only the elements outside this one.
        int[] sides = layoutNode != null ? consumedBy(layoutNode.parent, scope) : new int[4];
        for (ElementState outer = parent; outer != null; outer = outer.parent) {
            merge(sides, outer, scope);
        }
        return sides;
    }

    /**
     * The insets consumed by the insets nodes of node and of its ancestors (left, top, right,
     * bottom in px): what a layout inside node no longer needs to keep clear of.
     */
    public static int[] consumedBy(LayoutNode node, MeasureScope scope) {
        int[] sides = new int[4];
        for (LayoutNode ancestor = node; ancestor != null; ancestor = ancestor.parent) {
            List<ElementState> nodes = ancestor.nodes.getNodes();
            for (ElementState chained : nodes) {
                // Every insets node in an ancestor's chain counts, whatever its position in that
                // chain.
                merge(sides, chained, scope);
            }
        }
        return sides;
    }

    private static void merge(int[] sides, ElementState node, MeasureScope scope) {
        if (node instanceof InsetsPaddingNode) {
            int[] more = ((InsetsPaddingNode) node).consumes(scope);
            for (int i = 0; i < 4; i++) {
                // The maximum per side, not the sum: nested consumers of one inset do not add up.
                // Outer 48 and inner 30 give 48.
                sides[i] = Math.max(sides[i], more[i]);
            }
        }
    }

    @Override
    public LayoutResult measure(MeasureScope scope, Measurable measurable, long constraints) {
        int left = 0;
        int top = 0;
        int right = 0;
        int bottom = 0;
        // Without pad the content is measured and placed with no offset; the node then only
        // contributes what it consumes.
        if (pad) {
            int[] outside = consumedOutside(scope);
            // Example: insets top 80 with 48 consumed outside pads 32; with 100 consumed outside
            // it pads 0, never a negative amount.
            left = Math.max(0, insets.left - outside[0]);
            top = Math.max(0, insets.top - outside[1]);
            right = Math.max(0, insets.right - outside[2]);
            bottom = Math.max(0, insets.bottom - outside[3]);
        }
        int horizontal = left + right;
        int vertical = top + bottom;
        // Constraints shrink by the padding so content plus padding fits; the result is
        // constrained back to the incoming constraints.
        Placeable placeable = measurable.measure(Constraints.offset(constraints, -horizontal, -vertical));
        int width = Constraints.constrainWidth(placeable.width + horizontal, constraints);
        int height = Constraints.constrainHeight(placeable.height + vertical, constraints);
        final int x = left;
        final int y = top;
        return scope.layout(width, height, Collections.emptyMap(), (LambdaFunction) placement -> {
            ((PlacementScope) placement).place(placeable, x, y);
            return kotlin.Unit.INSTANCE;
        });
    }
}
