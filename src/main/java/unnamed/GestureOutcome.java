package unnamed;

/** How a press that might start a drag ended: it became a drag, was released, or was taken away. */
public enum GestureOutcome {
    /**
     * Declaration order fixes the ordinals: Drag 0, Up 1, Cancel 2.
     */
    Drag,
    Up,
    Cancel
}
