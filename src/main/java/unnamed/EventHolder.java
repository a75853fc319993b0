package unnamed;

import kotlinx.coroutines.flow.MutableSharedFlow;

/** Owns a flow of one-shot events (a Unit each) that its screen collects; null while none is open. */
public interface EventHolder {
    /**
     * May return null while no screen is open; callers check before collecting.
     */
    MutableSharedFlow getEvents();
}
