/*
 * Runs one of several jobs on an OwnerView, picked by id: id 0 drains the view's out-of-frame task
 * queue inside a trace section, id 1 finishes a pending hover exit, and every other id refreshes
 * the view's root.
 */
package unnamed;

import android.os.Trace;
import android.view.MotionEvent;

public final class OwnerTask implements Runnable {
    public final int id;
    public final OwnerView task;

    public OwnerTask(OwnerView ownerView, int i) {
        this.id = i;
        this.task = ownerView;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0: {
                TaskDeque tasks = this.task.outOfFrameTasks;
                Trace.beginSection("AndroidOwner:outOfFrameExecutor");
                try {
                    // The emptiness check runs again after each action, so actions queued while
                    // draining also run; removeLast takes them from the tail first.
                    while (!tasks.isEmpty()) {
                        ((Action) tasks.removeLast()).invoke();
                    }
                } finally {
                    // Sits in finally so the trace section closes even when an action throws.
                    Trace.endSection();
                }
                return;
            }
            case 1: {
                OwnerView this$0 = this.task;
                // Cleared before the check, so the pending flag drops even when only an error is
                // reported.
                this$0.hoverExitPending = false;
                MotionEvent event = this$0.lastHoverEvent;
                // 10 is MotionEvent.ACTION_HOVER_EXIT.
                if (event.getActionMasked() != 10) {
                    ErrorReporter.report("The ACTION_HOVER_EXIT event was not cleared.");
                    return;
                } else {
                    this$0.handleHoverExit(event);
                    return;
                }
            }
            case 2:
                OwnerView.updateRoot(this.task.getRoot());
                return;
            default:
                OwnerView.updateRoot(this.task.getRoot());
                return;
        }
    }
}
