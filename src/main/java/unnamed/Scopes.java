package unnamed;

/** Composition-local reads from modifier nodes. */
public final class Scopes {
    private Scopes() {
    }

    /** The value of local where node's layout node sits: its provided holder, else the local's default. */
    public static Object resolve(ElementState node, StateProducer local) {
        LayoutNode layoutNode = node.layoutNode;
        // A detached node, or one without locals, reads from the empty map and gets the defaults.
        LocalMap locals = layoutNode == null || layoutNode.localMap == null ? LocalMap.EMPTY : layoutNode.localMap;
        Object holder = locals.getHolder(local);
        if (holder == null) {
            holder = local.getState();
        }
        // The holder computes the value from the locals.
        return ((Transformer) holder).transform(locals);
    }
}
