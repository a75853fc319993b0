package unnamed;

/** The root of the component hierarchy. The constructor takes the parent (null at the top); nothing reads it, so it is not kept. */
public abstract class ComponentRoot {
    /**
     * The parent cannot be got back from this object. A subclass needing it must keep it itself.
     */
    protected ComponentRoot(ComponentRoot parent) {
    }
}
