package unnamed;

/** A card's colours: container and content. */
public final class nl {
    public final long containerColor;
    public final long contentColor;

    public nl(long containerColor, long contentColor) {
        this.containerColor = containerColor;
        this.contentColor = contentColor;
    }
}
