package unnamed;

import android.content.Context;
import java.lang.ref.WeakReference;

/** Keeps a context without holding it alive. */
public final class PreferenceHolder {
    public final WeakReference<Context> contextRef;

    public PreferenceHolder(Context context) {
        // Only a weak reference is kept, and get() gives null once the context has been collected.
        this.contextRef = new WeakReference<>(context);
    }
}
