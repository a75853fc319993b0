package unnamed;

/** A colour pair of the app's status colours: c the container, d the content on it. */
public final class z32 {
    public final long c;
    public final long d;

    public z32(long container, long content) {
        this.c = container;
        this.d = content;
    }
}
