package unnamed;

/** The editor event of a hostlist save: the file no longer holds the text the editor opened. */
public final class SourceChangedEvent {
    /**
     * The only instance; it has no fields and compares by identity.
     */
    public static final SourceChangedEvent INSTANCE = new SourceChangedEvent();

    private SourceChangedEvent() {
    }
}
