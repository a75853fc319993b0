package unnamed;

/**
 * A block for NodeTraversal.visitAncestors. Kind 3 keeps the first ancestor it is given in ref
 * and ends the walk.
 */
public final class AncestorVisitor implements LambdaFunction {
    public final FileRef ref;
    public final int kind;

    public AncestorVisitor(FileRef ref, int kind) {
        this.ref = ref;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object node) {
        // Only kind 3 exists. Any other kind fails at the first ancestor instead of being ignored.
        if (kind != 3) {
            throw new IllegalArgumentException("unknown ancestor visitor kind " + kind);
        }
        ref.value = node;
        // FALSE stops visitAncestors, so ref keeps the nearest ancestor only.
        return Boolean.FALSE;
    }
}
