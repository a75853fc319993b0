package unnamed;

import android.content.Context;

/** The application context as the dependency container holds it: the root every dependency is built from. */
public final class ResultListener {
    public final Context context;

    public ResultListener(Context context) {
        // Keeps the application context so that an activity passed in is not held; falls back to
        // the given context when it is null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public final Context getContext() {
        return context;
    }
}
