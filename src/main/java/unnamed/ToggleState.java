/*
 * Holds a fixed enabled flag, an atomic slot for a pending job and a float state that starts at
 * zero.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ToggleState {
    public final boolean enabled;
    public final AtomicReference pendingJob;
    public final FloatState counter;

    public ToggleState(boolean enabled) {
        this.enabled = enabled;
        // The pending-job slot starts empty (null).
        this.pendingJob = new AtomicReference(null);
        this.counter = new FloatState(0.0f);
    }
}
