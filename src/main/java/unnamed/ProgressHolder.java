package unnamed;

/** Keeps the tracker of the work a progress indicator shows, once there is one. */
public final class ProgressHolder {
    /**
     * Stays null until a tracker is assigned, so readers must check for null.
     */
    public ProgressTracker tracker;
}
