package unnamed;

/** A card's colours: container and content. */
public final class CardColors {
    /**
     * Both colours are long values, the form Surface takes.
     */
    public final long containerColor;
    public final long contentColor;

    public CardColors(long containerColor, long contentColor) {
        this.containerColor = containerColor;
        this.contentColor = contentColor;
    }
}
