package unnamed;

/** What the hostlist save step found: the file no longer holds the text the editor opened. */
public final class SourceChangedOutcome {
    /**
     * The only instance; it has no fields and compares by identity.
     */
    public static final SourceChangedOutcome INSTANCE = new SourceChangedOutcome();

    private SourceChangedOutcome() {
    }
}
