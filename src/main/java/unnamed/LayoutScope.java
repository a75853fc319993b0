package unnamed;

/** The receiver of an item lambda: the modifier its container asks the item to carry. */
public final class LayoutScope {
    /**
     * The item applies this to its own root. It is not checked for null here.
     */
    public final Modifier modifier;

    public LayoutScope(Modifier modifier) {
        this.modifier = modifier;
    }
}
