package unnamed;

/** What the hostlist save step found: the text was written and read back; content is the text read back. */
public final class SavedOutcome {
    /**
     * Set once in the constructor; the outcome carries nothing but this text.
     */
    public final String content;

    public SavedOutcome(String content) {
        this.content = content;
    }
}
