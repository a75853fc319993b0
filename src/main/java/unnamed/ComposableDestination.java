package unnamed;

/**
 * A screen destination of the compose navigator: the route pattern it answers (arguments in
 * braces, e.g. "hostlist_content/{id}") and the content shown for its entries, called with
 * (entry, composer, changed).
 */
public final class ComposableDestination {
    public final Navigator navigator;
    /**
     * route starts null, because the constructor does not set it.
     */
    public String route;
    public SlotContent content;

    public ComposableDestination(Navigator navigator, SlotContent content) {
        this.navigator = navigator;
        this.content = content;
    }
}
