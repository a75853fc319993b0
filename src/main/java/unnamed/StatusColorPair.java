package unnamed;

/** A colour pair of the app's status colours: c the container, d the content on it. */
public final class StatusColorPair {
    public final long c;
    public final long d;

    /**
     * Colours are packed longs kept as given, and the parameter names tell which is which.
     */
    public StatusColorPair(long container, long content) {
        this.c = container;
        this.d = content;
    }
}
