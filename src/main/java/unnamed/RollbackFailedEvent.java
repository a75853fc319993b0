package unnamed;

/** The editor event of a hostlist save: the write failed and the old text could not be put back. */
public final class RollbackFailedEvent {
    /**
     * The only instance, since the constructor is private; compare with ==.
     */
    public static final RollbackFailedEvent INSTANCE = new RollbackFailedEvent();

    private RollbackFailedEvent() {
    }
}
