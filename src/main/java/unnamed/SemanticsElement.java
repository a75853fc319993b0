/*
 * Holds the settings and block of one semantics modifier; create builds a new
 * SemanticsModifierNode from them, and update copies them into an existing one.
 */
package unnamed;

/** The element of Modifier.semantics: a SemanticsModifierNode with these settings and block. */
public final class SemanticsElement extends ElementNode {
    public final boolean mergeDescendants;
    public final boolean clearing;
    public final kotlin.jvm.functions.Function1 block;

    public SemanticsElement(boolean mergeDescendants, boolean clearing, kotlin.jvm.functions.Function1 block) {
        this.mergeDescendants = mergeDescendants;
        this.clearing = clearing;
        this.block = block;
    }

    @Override
    public ElementState create() {
        return new SemanticsModifierNode(mergeDescendants, clearing, block);
    }

    @Override
    public void update(ElementState node) {
        SemanticsModifierNode semantics = (SemanticsModifierNode) node;
        // All three fields are overwritten in place, so the existing node is reused rather than
        // rebuilt.
        semantics.mergeDescendants = mergeDescendants;
        semantics.clearing = clearing;
        semantics.block = block;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SemanticsElement)) {
            return false;
        }
        SemanticsElement that = (SemanticsElement) other;
        // block is compared by reference, so a new lambda object in each composition counts as a
        // change and leads to update.
        return mergeDescendants == that.mergeDescendants && clearing == that.clearing && block == that.block;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields equals compares, combined with the factor 31.
        return (Boolean.hashCode(mergeDescendants) * 31 + Boolean.hashCode(clearing)) * 31 + block.hashCode();
    }
}
