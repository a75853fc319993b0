package unnamed;

/** The axis a scrollable container or lazy list moves its content along. */
public enum ScrollAxis {
    /**
     * Vertical reads a pointer position's y, Horizontal its x.
     */
    Vertical,
    Horizontal
}
