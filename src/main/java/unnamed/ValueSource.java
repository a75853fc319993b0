package unnamed;

/** A style value held as an object rather than a packed long (a colour or offset computed when read). */
public interface ValueSource {
    /** The value now. */
    Object current();
}
