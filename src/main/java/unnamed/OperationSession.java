package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A long root operation of the control screen (full rollback or module data purge): the
 * preferences that record it across a process restart, and the operation lock it holds while it
 * runs. The lock is the view model's shared operation flag, so a running rollback or purge keeps
 * service actions, update checks and status reads out until the guard is released.
 */
public final class OperationSession {
    public final PrefsEditor prefsEditor;
    public final AtomicBoolean mutex;
    /** The session seen as the lock's holder: release() gives the lock back. */
    public final OperationSession guard;

    public OperationSession(PrefsEditor prefsEditor, AtomicBoolean operationFlag) {
        this.prefsEditor = prefsEditor;
        this.mutex = operationFlag;
        // The guard is this same session, so release() through guard or through the session clears
        // the same shared flag.
        this.guard = this;
    }

    /** Gives the operation lock back once the operation's result is stored. */
    public void release() {
        // Clearing the shared flag lets service actions, update checks and status reads run again.
        // A second call leaves it false.
        mutex.set(false);
    }
}
