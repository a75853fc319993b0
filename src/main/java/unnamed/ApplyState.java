package unnamed;

/**
 * The service's state after an apply, as the apply report gives it: whether the service runs and
 * the preset it runs with (empty when stopped).
 */
public final class ApplyState {
    public final boolean serviceRunning;
    public final String activePreset;

    public ApplyState(boolean serviceRunning, String activePreset) {
        this.serviceRunning = serviceRunning;
        this.activePreset = activePreset;
    }

    @Override
    public boolean equals(Object o) {
        // equals and hashCode both call methods on activePreset, so it must not be null. read
        // never builds one with null.
        return o instanceof ApplyState && ((ApplyState) o).serviceRunning == serviceRunning
                && ((ApplyState) o).activePreset.equals(activePreset);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal states hash alike.
        return activePreset.hashCode() * 31 + (serviceRunning ? 1 : 0);
    }

    @Override
    public String toString() {
        return "ApplyState(serviceRunning=" + serviceRunning + ", activePreset=" + activePreset + ")";
    }
}
