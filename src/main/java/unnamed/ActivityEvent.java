package unnamed;

import android.app.Activity;
import android.content.Intent;

/** Something the app asks of its activity from outside the UI: start an intent, or finish. */
public final class ActivityEvent {
    public static final int START_ACTIVITY = 0;
    public static final int FINISH = 1;
    public final int kind;
    public final Intent intent;

    public ActivityEvent(int kind, Intent intent) {
        this.kind = kind;
        this.intent = intent;
    }

    /**
     * Any kind other than START_ACTIVITY or FINISH throws. The intent is read only for
     * START_ACTIVITY, so it may be null for FINISH.
     */
    public final void deliverTo(Activity activity) {
        if (kind == START_ACTIVITY) {
            activity.startActivity(intent);
        } else if (kind == FINISH) {
            activity.finish();
        } else {
            throw new IllegalArgumentException("Unknown activity event " + kind);
        }
    }
}
