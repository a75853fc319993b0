package unnamed;

/**
 * The apply script's report: its outcome word (applied, saved, rejected, failed, rolled_back),
 * the issue it names (empty when none), the preset asked for, whether runtime.conf now names it,
 * whether the service ran before, and the service's state after.
 */
public final class ApplyResult {
    /**
     * Kept as the script's word, not parsed, so an unknown word passes through as it is.
     */
    public final String outcome;
    public final String issue;
    public final String preset;
    public final boolean configCommitted;
    public final boolean serviceWasRunning;
    public final ApplyState state;

    /**
     * No checks are made; the values are stored as given.
     */
    public ApplyResult(String outcome, String issue, String preset, boolean configCommitted,
            boolean serviceWasRunning, ApplyState state) {
        this.outcome = outcome;
        this.issue = issue;
        this.preset = preset;
        this.configCommitted = configCommitted;
        this.serviceWasRunning = serviceWasRunning;
        this.state = state;
    }

    @Override
    public String toString() {
        // Lists every field, including the nested state's own text.
        return "ApplyResult(outcome=" + outcome + ", issue=" + issue + ", preset=" + preset
                + ", configCommitted=" + configCommitted + ", serviceWasRunning=" + serviceWasRunning
                + ", state=" + state + ")";
    }
}
