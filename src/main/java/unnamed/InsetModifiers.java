package unnamed;

/**
 * Window insets a modifier has already made room for (consumeWindowInsets): the content of the
 * returned modifier takes the consumed padding as insets spent, so an insets padding inside it
 * (a top app bar's) pads only by what is left.
 */
public final class InsetModifiers {
    private InsetModifiers() {
    }

    /**
     * With pad false the element adds no padding of its own; it only marks consumed as already
     * spent for the content.
     */
    public static Modifier consume(Modifier modifier, PaddingSpec consumed) {
        return modifier.then(new InsetsPaddingElement(WindowInsetsSpec.NONE, false, consumed));
    }
}
