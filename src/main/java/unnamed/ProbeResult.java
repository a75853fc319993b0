package unnamed;

/**
 * What an environment probe of the module came to: how far the probe command got, and what it
 * found (null when it found nothing usable).
 */
public final class ProbeResult {
    public final CommandResult outcome;
    /**
     * Null when the probe found nothing usable; check this before reading moduleRemoved.
     */
    public final ProbeInfo info;

    public ProbeResult(CommandResult outcome, ProbeInfo info) {
        this.outcome = outcome;
        this.info = info;
    }

    @Override
    public String toString() {
        return "ProbeResult(outcome=" + outcome + ", info=" + info + ")";
    }
}
