/*
 * Walks parent links within one layout node's chain, then moves to the parent layout node and
 * starts again from its tail. A layout node is skipped when its head's aggregate bits show no
 * traversable node in its chain. Traversable delegates of nodes that do not match go on a
 * NodeStack and are checked before the walk moves on.
 */
package unnamed;

/**
 * Walks from a traversable node (SyntaxRules) up through its chain and the chains of the layout
 * nodes above it, handing each ancestor of the same class and nodeKey to a block until the block
 * returns false.
 */
public final class NodeTraversal {
    private NodeTraversal() {
    }

    public static void visitAncestors(ElementState node, LambdaFunction block) {
        if (!node.node.isAttached) {
            ErrorReporter.report("visitAncestors called on an unattached node");
        }
        Object key = ((SyntaxRules) node).getNodeKey();
        int mask = NodeKinds.TRAVERSABLE.mask;
        // The walk starts at the node's parent in its own chain, so the starting node is never
        // handed to block.
        ElementState element = node.node.parent;
        LayoutNode layout = node.requireLayoutNode();
        while (layout != null) {
            ElementState head = layout.nodes.head;
            // The head's aggregateChildKindSet ORs the kinds of every node in the chain (see
            // NodeChain.link), so a zero bit skips the whole layout node.
            if (head != null && (head.aggregateChildKindSet & mask) != 0) {
                for (; element != null; element = element.parent) {
                    if ((element.kindSet & mask) == 0) {
                        continue;
                    }
                    ElementState current = element;
                    NodeStack stack = null;
                    while (current != null) {
                        // A match needs an equal nodeKey and exactly the same class, not a
                        // subclass; the delegates of a matching node are not searched.
                        if (current instanceof SyntaxRules && key.equals(((SyntaxRules) current).getNodeKey())
                                && current.getClass() == node.getClass()) {
                            if (!(Boolean) block.invoke(current)) {
                                return;
                            }
                        } else if ((current.kindSet & mask) != 0 && current instanceof DelegatingNode) {
                            for (ElementState d = ((DelegatingNode) current).firstDelegate; d != null; d = d.next) {
                                if ((d.kindSet & mask) != 0) {
                                    if (stack == null) {
                                        stack = new NodeStack(new ElementState[16]);
                                    }
                                    stack.add(d);
                                }
                            }
                        }
                        // The next node comes from the stack, last added first; when none comes
                        // back, the inner loop ends and the walk moves to the parent.
                        current = Preconditions.popOrNull(stack);
                    }
                }
            }
            layout = layout.getParentNode();
            // In a parent layout node the walk begins at the tail (innermost) and moves outward
            // through parent links.
            element = layout != null ? layout.nodes.tail : null;
        }
    }
}
