package unnamed;

/** The root of the component hierarchy: each component keeps its parent (null at the top). */
public abstract class ComponentRoot {
    public final ComponentRoot parent;

    protected ComponentRoot(ComponentRoot parent) {
        this.parent = parent;
    }
}
