package unnamed;

/**
 * Passes each event to every listener in array order.
 */
public final class CompositeListener implements y60 {
    public final y60[] listeners;

    public CompositeListener(y60[] listeners) {
        this.listeners = listeners;
    }

    @Override // unnamed.y60
    public final void dispatch(EditBuffer event) {
        // If one listener throws, the listeners after it do not receive the event.
        for (y60 listener : this.listeners) {
            listener.dispatch(event);
        }
    }
}
