package unnamed;

/**
 * A remembered value that wants to know when it enters the composition (its group was kept after
 * the pass that stored it) and when it leaves (its group was removed, the value replaced, or the
 * composition disposed). Effects are built on it.
 */
public interface RememberObserver {
    /**
     * Called once the group holding the value is kept; onForgotten follows when it leaves.
     */
    void onRemembered();

    void onForgotten();
}
