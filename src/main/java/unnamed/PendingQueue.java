/*
 * Holds a lock object, two Object-typed slots and an active flag; what the slots hold depends on
 * which constructor built the queue, empty ArrayLists or the given objects.
 */
package unnamed;

import java.util.ArrayList;

public final class PendingQueue {
    public final Object lock;
    public Object listeners;
    public Object pending;
    public boolean active;

    public PendingQueue() {
        lock = new Object();
        listeners = new ArrayList<>();
        pending = new ArrayList<>();
        active = true;
    }

    public PendingQueue(TransitionGroup onClose, TwoWayConverter onError, AnimationSpec buffer) {
        this.lock = onClose;
        this.listeners = onError;
        this.pending = buffer;
        active = true;
    }
}
