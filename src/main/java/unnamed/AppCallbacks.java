/*
 * Forwards platform memory, configuration and window-focus callbacks to one UiHostView. A
 * configuration change goes to updateConfiguration and a focus change sets the host's focused
 * state. Low memory and every trim level both empty the resource cache and evict the id cache.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.view.ViewTreeObserver;

public final class AppCallbacks
implements ComponentCallbacks2,
ViewTreeObserver.OnWindowFocusChangeListener {

    public final UiHostView host;

    public AppCallbacks(UiHostView hostView) {

        this.host = hostView;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {

        this.host.updateConfiguration(configuration);
    }

    @Override
    public final void onLowMemory() {

        UiHostView hostView = this.host;
        hostView.resourceCache.entries.clear();
        SyncedCache cache = hostView.idCache;
        // Eviction runs while holding the SyncedCache's own monitor.
        synchronized (cache) {
            cache.store.evictAll();
        }
    }

    @Override
    public final void onTrimMemory(int n) {

        // The trim level n is not read, so every level clears the same way onLowMemory does.
        UiHostView hostView = this.host;
        hostView.resourceCache.entries.clear();
        SyncedCache cache = hostView.idCache;
        synchronized (cache) {
            cache.store.evictAll();
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean bl) {

        this.host.windowInfo.focused.setValue(Boolean.valueOf(bl));
    }
}
