package unnamed;

/** What the hostlist save step found: the write failed and the old text could not be put back. */
public final class RollbackFailedOutcome {
    /**
     * The only instance, since the constructor is private; compare with ==.
     */
    public static final RollbackFailedOutcome INSTANCE = new RollbackFailedOutcome();

    private RollbackFailedOutcome() {
    }
}
