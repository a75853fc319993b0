package unnamed;

import android.graphics.RectF;
import java.util.ArrayList;
import java.util.List;

/**
 * The semantics of a layout tree, as accessibility and tests see it: every layout node with
 * semantics properties, in tree order, with its properties and its bounds in the root. A node
 * that merges its descendants (a clickable, a semantics block with mergeDescendants) takes in the
 * properties of the nodes below it, which then are not listed on their own; a clearing node drops
 * them.
 */
public final class SemanticsTree {
    /** One node of the tree: the layout node, its (merged) properties, its bounds in the root. */
    public static final class Entry {
        public final LayoutNode node;
        public final PropertyConfig config;
        public final RectF boundsInRoot;

        Entry(LayoutNode node, PropertyConfig config, RectF boundsInRoot) {
            this.node = node;
            this.config = config;
            this.boundsInRoot = boundsInRoot;
        }

        /** The texts and descriptions of the node, joined. */
        public String label() {
            // TEXT parts come before CONTENT_DESCRIPTION parts, all joined by single spaces. For
            // example, text ["Save"] and description ["icon"] give "Save icon". Values that are
            // not lists are ignored.
            StringBuilder out = new StringBuilder();
            for (PropertyKey key : new PropertyKey[] {NodeKeys.TEXT, NodeKeys.CONTENT_DESCRIPTION}) {
                Object value = config.get(key);
                if (value instanceof List) {
                    for (Object part : (List<?>) value) {
                        if (out.length() > 0) {
                            out.append(' ');
                        }
                        out.append(part);
                    }
                }
            }
            return out.toString();
        }

        /** Runs the node's click action; false when it has none. */
        public boolean performClick() {
            Object action = config.get(NodeKeys.ON_CLICK);
            // A missing action, or one that is not a Function0, returns false without running
            // anything.
            if (action instanceof kotlin.jvm.functions.Function0) {
                ((kotlin.jvm.functions.Function0) action).invoke();
                return true;
            }
            return false;
        }

        @Override
        public String toString() {
            return "LayoutNode#" + node.semanticsId + " " + config + " " + boundsInRoot;
        }
    }

    private SemanticsTree() {
    }

    /** The nodes with semantics under root, in tree order (placed nodes only). */
    public static List<Entry> collect(LayoutNode root) {
        // The root itself is listed even when unplaced; only nodes below it are filtered by
        // isPlaced.
        List<Entry> out = new ArrayList<>();
        visit(root, out);
        return out;
    }

    /** The first node whose label contains text, or null. */
    public static Entry findByText(LayoutNode root, String text) {
        // The whole tree is collected on every call. The match is a case-sensitive substring test,
        // and the first hit in tree order wins.
        for (Entry entry : collect(root)) {
            if (entry.label().contains(text)) {
                return entry;
            }
        }
        return null;
    }

    private static void visit(LayoutNode node, List<Entry> out) {
        PropertyConfig own = ownConfig(node);
        // A merging or clearing node is listed even with no properties of its own. Its subtree is
        // then not walked the ordinary way.
        if (own != null && (own.mergeDescendants || own.clearing)) {
            out.add(new Entry(node, own, bounds(node)));
            // Below a clearing node nothing is merged and nothing is listed.
            if (!own.clearing) {
                for (LayoutNode child : node.children) {
                    // Each child is merged first. Any nested merging node below it is then listed
                    // after this entry.
                    mergeInto(child, own);
                    visitNestedMerging(child, out);
                }
            }
            return;
        }
        // A node with no properties is not listed, but its children are still visited.
        if (own != null && !own.properties.isEmpty()) {
            out.add(new Entry(node, own, bounds(node)));
        }
        for (LayoutNode child : node.children) {
            // An unplaced child is skipped together with its whole subtree.
            if (child.isPlaced()) {
                visit(child, out);
            }
        }
    }

    /** Merges the properties of node and of its descendants into target, down to nodes that merge on their own. */
    private static void mergeInto(LayoutNode node, PropertyConfig target) {
        if (!node.isPlaced()) {
            return;
        }
        PropertyConfig own = ownConfig(node);
        if (own != null) {
            // A nested merging node keeps its properties for its own entry, which
            // visitNestedMerging adds.
            if (own.mergeDescendants) {
                return;
            }
            // A clearing child's own properties are still merged; only its descendants are cut
            // off.
            target.mergeChild(own);
            if (own.clearing) {
                return;
            }
        }
        for (LayoutNode child : node.children) {
            mergeInto(child, target);
        }
    }

    /** Visits the nodes under a merging node that merge on their own, which mergeInto stops at. */
    private static void visitNestedMerging(LayoutNode node, List<Entry> out) {
        if (!node.isPlaced()) {
            return;
        }
        PropertyConfig own = ownConfig(node);
        if (own != null) {
            if (own.mergeDescendants) {
                visit(node, out);
                return;
            }
            // This stops where mergeInto stops, so nothing below a clearing node is listed.
            if (own.clearing) {
                return;
            }
        }
        for (LayoutNode child : node.children) {
            visitNestedMerging(child, out);
        }
    }

    /** The properties that the modifier nodes of one layout node set, or null when it has none. */
    private static PropertyConfig ownConfig(LayoutNode node) {
        List<PropertyNode> nodes = node.nodes.collectNodes(PropertyNode.class);
        if (nodes.isEmpty()) {
            return null;
        }
        PropertyConfig config = new PropertyConfig();
        for (PropertyNode propertyNode : nodes) {
            // The flags are OR'd, so a single merging or clearing modifier decides for the whole
            // layout node.
            config.mergeDescendants |= propertyNode.mergesDescendants();
            config.clearing |= propertyNode.clearsProperties();
            propertyNode.applyProperties(config);
        }
        return config;
    }

    private static RectF bounds(LayoutNode node) {
        LayoutCoordinator coordinator = node.nodes.outerCoordinator;
        long origin = coordinator.positionInRoot();
        long size = coordinator.getSize();
        // The position packs two float bit patterns, x in the high 32 bits and y in the low.
        float x = Float.intBitsToFloat((int) (origin >> 32));
        float y = Float.intBitsToFloat((int) origin);
        // The size packs two ints, width high and height low. For example, 0x0000006400000032 is
        // 100 wide and 50 high.
        return new RectF(x, y, x + (int) (size >> 32), y + (int) size);
    }
}
