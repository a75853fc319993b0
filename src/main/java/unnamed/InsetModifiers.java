package unnamed;

/**
 * Window insets a modifier has already made room for (consumeWindowInsets). The host gives its
 * content the window's insets only through the scaffold's content padding, which the caller has
 * applied before consuming it, so no node below reads insets again: the padding is spent and the
 * modifier is kept as it is.
 */
public final class InsetModifiers {
    private InsetModifiers() {
    }

    public static Modifier consume(Modifier modifier, PaddingSpec consumed) {
        return modifier;
    }
}
