package unnamed;

/** One layout pass of a node; invalidated marks that its children must be gathered again. */
public final class PendingPass {
    /**
     * False by default, so a new pass needs no regathering until it is set.
     */
    public boolean invalidated;
}
