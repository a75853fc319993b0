package unnamed;

/** One intermediate pointer position batched into a move event: position (packed floats) and time. */
public final class HistoricalSample {
    public final long uptime;
    /**
     * x and y packed into one long, so a sample holds no extra object.
     */
    public final long position;

    public HistoricalSample(long uptime, long position) {
        this.uptime = uptime;
        this.position = position;
    }
}
