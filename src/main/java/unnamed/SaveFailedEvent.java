package unnamed;

/** The editor event of a hostlist save: nothing was written (or the write was rolled back). */
public final class SaveFailedEvent {
    /**
     * One shared instance, compared by identity.
     */
    public static final SaveFailedEvent INSTANCE = new SaveFailedEvent();

    private SaveFailedEvent() {
    }
}
