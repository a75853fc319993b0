/*
 * Weak reference to a callback, so the callback can still be garbage-collected while referenced.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakCallbackRef extends WeakReference {
    public WeakCallbackRef(Object refersTo) {
        super(refersTo);
    }
}
