package unnamed;

/** A click handler of a navigation item: called with no argument when the item is tapped. */
public interface ClickAction extends ActionFunction {
}
