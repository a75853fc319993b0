package unnamed;

/** The editor event of a hostlist save: saved; content is the text read back. */
public final class SavedEvent {
    /**
     * Set once in the constructor; the event carries nothing but this text.
     */
    public final String content;

    public SavedEvent(String content) {
        this.content = content;
    }
}
