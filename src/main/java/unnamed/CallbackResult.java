package unnamed;

/** The value that a ResultCallback2 receives. */
public interface CallbackResult {}
