package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A still picture of the state registry: the write observers (compositions, derived states,
 * snapshot flows) that were registered when it was taken. Later registrations do not change it.
 */
public final class PreferenceSnapshot {
    public final List observers;

    public PreferenceSnapshot(List observers) {
        // The list is copied before it is wrapped, so later changes to the registry's own list
        // never show in this picture.
        this.observers = Collections.unmodifiableList(new ArrayList(observers));
    }

    /** How many observers were registered. */
    public int size() {
        return observers.size();
    }

    /** Whether observer was registered when the picture was taken. */
    public boolean contains(Object observer) {
        return observers.contains(observer);
    }

    @Override
    public String toString() {
        return "PreferenceSnapshot(observers=" + observers.size() + ")";
    }
}
