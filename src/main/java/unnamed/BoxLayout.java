package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Box: children stacked on top of each other, each placed by the box's alignment. Gives the box
 * measure policy (cached for the default top-start alignment), emits boxes, and places one child
 * inside a measured box.
 */
public final class BoxLayout {
    /** The policy of a box aligned top-start that does not pass its minimum size on. */
    public static final BoxMeasurePolicy DEFAULT_POLICY = new BoxMeasurePolicy(Alignment.TOP_START, false);

    /** The policy of a box without content: it takes the minimum size it is given. */
    public static final LayoutPolicy EMPTY_POLICY = (scope, measurables, constraints) -> scope.layout(
            Constraints.minWidth(constraints), Constraints.minHeight(constraints), java.util.Collections.emptyMap(),
            placement -> kotlin.Unit.INSTANCE);

    private BoxLayout() {
    }

    /** The measure policy for a box with this alignment. */
    public static BoxMeasurePolicy boxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        // Only top-start without min-size propagation gets the shared DEFAULT_POLICY; any other
        // combination builds a new policy on each call.
        if (!propagateMinConstraints && Alignment.TOP_START.equals(alignment)) {
            return DEFAULT_POLICY;
        }
        return new BoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    /** Same as boxMeasurePolicy, under the names other callers use. */
    public static BoxMeasurePolicy measurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return boxMeasurePolicy(alignment, propagateMinConstraints);
    }

    public static BoxMeasurePolicy forAlignment(Alignment alignment, boolean propagateMinConstraints) {
        return boxMeasurePolicy(alignment, propagateMinConstraints);
    }

    public static BoxMeasurePolicy create(Alignment alignment, boolean propagateMinConstraints) {
        return boxMeasurePolicy(alignment, propagateMinConstraints);
    }

    public static BoxMeasurePolicy measureRule(Alignment alignment, boolean propagateMinConstraints) {
        return boxMeasurePolicy(alignment, propagateMinConstraints);
    }

    /** Places one measured child inside a box of boxWidth x boxHeight by the alignment. */
    public static void placeInBox(PlacementScope scope, Placeable placeable, Measurable measurable,
            LayoutDirection layoutDirection, int boxWidth, int boxHeight, Alignment alignment) {
        // align takes packed child and box sizes and returns a packed offset, x in the high 32
        // bits and y in the low.
        long offset = alignment.align(Placeable.pack(placeable.width, placeable.height), Placeable.pack(boxWidth, boxHeight),
                layoutDirection);
        // The cast to int keeps the low half, the y; e.g. a 100x50 child centred in a 300x50 box
        // gives x 100, y 0.
        scope.place(placeable, (int) (offset >> 32), (int) offset);
    }

    /** A box with no content: it only takes the room its modifier gives it. */
    public static void box(Modifier modifier, Composer composer, int changed) {
        // EMPTY_POLICY takes the minimum constraints, so this box's size comes from what its
        // modifier imposes.
        emit(EMPTY_POLICY, modifier, null, composer);
    }

    /** A top-start box holding content (a composable taking composer and changed). */
    public static void box(Modifier modifier, Function2 content, Composer composer, int changed) {
        emit(DEFAULT_POLICY, modifier, content, composer);
    }

    /** A box with an alignment holding content. */
    public static void box(Modifier modifier, Alignment alignment, boolean propagateMinConstraints, Function2 content,
            Composer composer) {
        emit(boxMeasurePolicy(alignment, propagateMinConstraints), modifier, content, composer);
    }

    /** Emits one layout node with the policy and modifier, composing content inside it. */
    public static void emit(LayoutPolicy policy, Modifier modifier, Function2 content, Composer composer) {
        // Key hash, locals and the materialized modifier are taken before startReusableNode, while
        // the composer is still at the call site.
        int keyHash = Long.hashCode(composer.compoundKeyHash);
        LocalMap locals = composer.currentLocalMap();
        Modifier materialized = ComposedModifier.materialize(composer, modifier);
        composer.startReusableNode();
        // A new node is built only while inserting; otherwise the node already at this position is
        // reused.
        if (composer.inserting) {
            composer.createNode(LayoutNode.CONSTRUCTOR);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(LayoutConstants.setMeasurePolicy, composer, policy);
        NodeUpdater.set(LayoutConstants.setLocalMap, composer, locals);
        NodeUpdater.set(LayoutConstants.setCompositeKey, composer, keyHash);
        NodeUpdater.set(LayoutConstants.setModifier, composer, materialized);
        // Null content leaves a leaf node, as the content-less box does.
        if (content != null) {
            content.invoke(composer, 0);
        }
        composer.endNode(true);
    }
}
