package unnamed;

/**
 * Memory of the service process as /proc reports it: the resident set in kB (null when unknown)
 * and a short summary (its thread count) for the status card.
 */
public final class ProcessMemory {
    /**
     * Text in kB, never parsed to a number here; null when the size is unknown.
     */
    public final String residentKb;
    public final String summary;

    public ProcessMemory(String residentKb, String summary) {
        this.residentKb = residentKb;
        this.summary = summary;
    }

    @Override
    public String toString() {
        return "ProcessMemory(residentKb=" + residentKb + ", summary=" + summary + ")";
    }
}
