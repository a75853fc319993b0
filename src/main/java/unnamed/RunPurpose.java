package unnamed;

/**
 * Why a root script runs: an observation only reads the device and gives up quickly when the shell
 * is busy; a mutation changes it and may wait and run longer.
 */
public enum RunPurpose {
    /**
     * An observation waits at most 5 s for the queue and runs at most 30 s. A mutation waits up to
     * 60 s and runs up to 120 s.
     */
    OBSERVATION(5_000L, 30_000L),
    MUTATION(60_000L, 120_000L);

    /** How long the script may wait for the shell queue before it fails with QUEUE_BUSY. */
    public final long queueTimeoutMs;
    /** How long the script may run before it fails with COMMAND_TIMEOUT. */
    public final long commandTimeoutMs;

    RunPurpose(long queueTimeoutMs, long commandTimeoutMs) {
        this.queueTimeoutMs = queueTimeoutMs;
        this.commandTimeoutMs = commandTimeoutMs;
    }
}
