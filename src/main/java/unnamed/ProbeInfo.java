package unnamed;

/**
 * What an environment probe found about the module: whether it has been removed from the device.
 */
public final class ProbeInfo {
    /**
     * A ProbeResult holds null instead of this when the probe found nothing usable.
     */
    public final boolean moduleRemoved;

    public ProbeInfo(boolean moduleRemoved) {
        this.moduleRemoved = moduleRemoved;
    }

    @Override
    public String toString() {
        return "ProbeInfo(moduleRemoved=" + moduleRemoved + ")";
    }
}
