package unnamed;

/** A message for the user and when it was raised (elapsed realtime, ms): the exit hint. */
public final class TimedMessage {
    /**
     * Elapsed realtime, so the age of the message is unaffected by wall-clock changes.
     */
    public final long time;
    public final ErrorMessage message;

    public TimedMessage(long time, ErrorMessage message) {
        this.time = time;
        this.message = message;
    }
}
