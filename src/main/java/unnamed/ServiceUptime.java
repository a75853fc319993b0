package unnamed;

/**
 * When the service process started, in milliseconds since boot (its start time in clock ticks
 * converted); the control screen counts the uptime from it. ControlViewModel.kt calls it
 * ProcessStartTime.
 */
public final class ServiceUptime {
    public final long value;

    public ServiceUptime(long value) {
        this.value = value;
    }

    /**
     * Equal by value alone, so two readings of the same start time compare equal and a state
     * holding one does not count as changed.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof ServiceUptime && value == ((ServiceUptime) other).value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return "ServiceUptime(value=" + value + ")";
    }
}
