package unnamed;

/**
 * Slot entry holding a remembered value that observes its own lifetime, so the slot table can tell
 * values given to updateRememberedValue apart from values stored by changed().
 */
public final class WrappedValue {
    /**
     * Only RememberObserver values are wrapped; the wrapper's type is what marks them.
     */
    public final RememberObserver value;

    public WrappedValue(RememberObserver value) {
        this.value = value;
    }
}
