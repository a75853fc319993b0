package unnamed;

/**
 * The composition context a child composition (a dialog window's) is attached to: here the locals
 * of the composition that opens it, which the child's content then reads (theme, density...).
 */
public final class CompositionContext {
    /**
     * Not final, so the locals can be replaced after construction.
     */
    public LocalMap locals;

    public CompositionContext(LocalMap locals) {
        this.locals = locals;
    }
}
