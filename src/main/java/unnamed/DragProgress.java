package unnamed;

/** How far a pull gesture has moved its content (offset in pixels, as state the indicator reads). */
public final class DragProgress {
    /**
     * Starts at 0 px, meaning nothing has been pulled yet.
     */
    public final FloatState offset = new FloatState(0.0f);
}
