package unnamed;

import android.app.ActivityOptions;

/**
 * Options for sending a PendingIntent from the app: the mode that lets the intent start an
 * activity from the background while the app is visible.
 */
public final class PendingIntentOptions {
    /**
     * ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOW_IF_VISIBLE (API 36); the SDK compiled
     * against here (35) does not declare the constant yet.
     */
    public static final int MODE_ALLOW_IF_VISIBLE = 4;

    private PendingIntentOptions() {
    }

    /** API 34 and 35: background activity starts are allowed for this send. */
    public static void setBackgroundStartModeV34(ActivityOptions options) {
        options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
    }

    /** API 36 and later: the same permission under its newer name, while the app is visible. */
    public static void setBackgroundStartModeV36(ActivityOptions options) {
        // The value 4 has to match the platform constant; since the SDK lacks the name, the
        // compiler cannot check it.
        options.setPendingIntentBackgroundActivityStartMode(MODE_ALLOW_IF_VISIBLE);
    }
}
