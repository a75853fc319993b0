package unnamed;

import android.app.Activity;

/** Delivers one event to the activity, unless it is already finishing or gone. */
public final class ActivityEventTask implements Runnable {
    public final ActivityEvent event;
    public final Activity activity;

    public ActivityEventTask(ActivityEvent event, Activity activity) {
        this.event = event;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // An event posted before the activity finished may run after it. Starting from, or
        // finishing, an activity on its way out is skipped.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        event.deliverTo(activity);
    }
}
