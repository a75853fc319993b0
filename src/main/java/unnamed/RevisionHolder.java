package unnamed;

import android.content.SharedPreferences;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The app's stored settings of the profiles screen (in the shared preferences): store.timeout is
 * how long a running service may take to come back after the profiles are saved, in milliseconds.
 */
public final class RevisionHolder {
    public static final String TIMEOUT_KEY = "profiles_restart_timeout_ms";
    /**
     * Used when nothing is stored yet: 15 000 ms, that is 15 seconds.
     */
    public static final long DEFAULT_TIMEOUT_MS = 15_000L;

    public final Store store;

    public RevisionHolder(SharedPreferences preferences) {
        this.store = new Store(preferences);
    }

    /** The settings as flows, read from the preferences when made. */
    public static final class Store {
        public final MutableStateFlow timeout;

        Store(SharedPreferences preferences) {
            // Read once, when the store is made. Later preference edits do not reach the flow, and
            // this class never writes the flow's values back.
            this.timeout = StateFlowKt.MutableStateFlow(preferences.getLong(TIMEOUT_KEY, DEFAULT_TIMEOUT_MS));
        }
    }
}
