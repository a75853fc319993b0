package unnamed;

/** Something that hands out its current value on request (a provider read through a lambda). */
public interface Snapshotter {
    /**
     * Called each time the value is wanted.
     */
    Object snapshot();
}
