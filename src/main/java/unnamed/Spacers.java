package unnamed;

import java.util.Collections;

/**
 * Spacer: an empty layout node that only takes the room its modifier gives it (a fixed size on an
 * axis becomes its size there, any other axis is 0). spacer is also a list item holding an 8 dp
 * gap, for lazy lists that separate their sections.
 */
public final class Spacers {
    /** The spacer's measure policy. */
    public static final LayoutPolicy POLICY = (scope, measurables, constraints) -> scope.layout(
            Constraints.hasFixedWidth(constraints) ? Constraints.maxWidth(constraints) : 0,
            Constraints.hasFixedHeight(constraints) ? Constraints.maxHeight(constraints) : 0,
            Collections.emptyMap(), placement -> kotlin.Unit.INSTANCE);

    /** A lazy-list item (scope, composer, changed) that is an 8 dp high spacer. */
    public static final ComposableLambdaHolder spacer = new ComposableLambdaHolder(-1734001236, false,
            (kotlin.jvm.functions.Function3) (scope, composer, changed) -> {
                // An 8 dp high spacer with no other modifier.
                spacer((Composer) composer, SizeModifiers.height(EmptyModifier.INSTANCE, 8.0f));
                return kotlin.Unit.INSTANCE;
            });

    private Spacers() {
    }

    /** Emits a spacer with the given modifier. */
    public static void spacer(Composer composer, Modifier modifier) {
        // The compound key hash is folded to an int for the node.
        int keyHash = Long.hashCode(composer.compoundKeyHash);
        Modifier materialized = ComposedModifier.materialize(composer, modifier);
        LocalMap locals = composer.currentLocalMap();
        composer.startReusableNode();
        // A new node is created only while inserting; otherwise the existing node at this position
        // is reused.
        if (composer.inserting) {
            composer.createNode(LayoutNode.CONSTRUCTOR);
        } else {
            composer.useNode();
        }
        // The setters run on every composition, each with the current value.
        NodeUpdater.set(LayoutConstants.setMeasurePolicy, composer, POLICY);
        NodeUpdater.set(LayoutConstants.setLocalMap, composer, locals);
        NodeUpdater.set(LayoutConstants.setModifier, composer, materialized);
        NodeUpdater.set(LayoutConstants.setCompositeKey, composer, keyHash);
        composer.endNode(true);
    }

    /** Spacer(modifier) under the name some callers use. */
    public static void Spacer(Composer composer, Modifier modifier) {
        // Same as spacer(composer, modifier).
        spacer(composer, modifier);
    }
}
