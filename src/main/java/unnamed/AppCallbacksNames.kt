package unnamed

import android.content.res.Configuration
import android.util.LruCache

// The names under which AppCallbacks knows the host view it forwards to.

/** The host view: takes configuration changes, holds a resource and an id cache and its window's focus. */
abstract class UiHostView(
    @JvmField val resourceCache: ResourceCache,
    @JvmField val idCache: SyncedCache,
    @JvmField val windowInfo: WindowInfo,
) {
    /**
     * Each subclass applies the new configuration to its own view. This base holds only the caches
     * and window state that are shared.
     */
    abstract fun updateConfiguration(configuration: Configuration)
}

/** The host's resource cache; low memory clears its entries. */
class ResourceCache(@JvmField val entries: MutableMap<Any?, Any?>)

/** A cache that other threads use too, so it is cleared under its own lock. */
class SyncedCache(@JvmField val store: LruCache<Any, Any>)

/** The host window's state; focused is observable. */
class WindowInfo(@JvmField val focused: MutableState)
