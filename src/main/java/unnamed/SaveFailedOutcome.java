package unnamed;

/** What the hostlist save step found: nothing was written (or the write was rolled back). */
public final class SaveFailedOutcome {
    /**
     * One shared instance, compared by identity.
     */
    public static final SaveFailedOutcome INSTANCE = new SaveFailedOutcome();

    private SaveFailedOutcome() {
    }
}
