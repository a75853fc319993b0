package unnamed;

/** How an item's own modifier joins the one its scope hands it: DEFAULT puts the scope's outside. */
public final class WrapStyles {
    public static final WrapStyles DEFAULT = new WrapStyles(true);
    public final boolean scopeOutside;

    private WrapStyles(boolean scopeOutside) {
        this.scopeOutside = scopeOutside;
    }

    /** The item's modifier joined with the scope's, in the order the style asks. */
    public static Modifier wrap(Modifier own, Modifier scope, WrapStyles style) {
        // In DEFAULT the scope's modifier comes first in the chain, so it sits outside the item's
        // own.
        return style.scopeOutside ? scope.then(own) : own.then(scope);
    }
}
