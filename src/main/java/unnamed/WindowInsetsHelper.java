/*
 * Installs a window-insets animation callback on a view. It uses the platform callback API from
 * API level 30 and a listener stored in a view tag on older versions.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.animation.PathInterpolator;

import com.zapret2.app.R;

import java.util.WeakHashMap;

public abstract class WindowInsetsHelper {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        new WeakHashMap<>();
    }

    public static void setAnimationCallback(View view, InsetsCallback callback) {
        InsetsAnimationCallback platformCallback;
        if (Build.VERSION.SDK_INT >= 30) {
            // A null callback passes null, which clears the view's platform callback.
            if (callback != null) {
                platformCallback = new InsetsAnimationCallback(callback);
            } else {
                platformCallback = null;
            }
            view.setWindowInsetsAnimationCallback(platformCallback);
            return;
        }
        // Touches the compat class so it is initialised before the listener is installed.
        PathInterpolator pathInterpolator = InsetsAnimations.DEFAULT_INTERPOLATOR;
        InsetsAnimationListener listener = callback != null ? new InsetsAnimationListener(view, callback) : null;
        // The listener, or null, is stored in the tag first, so it is recorded even when it is not
        // installed as the insets listener.
        view.setTag(R.id.tag_window_insets_animation_callback, listener);
        // The apply-insets listener is installed only if neither tag shows another dispatcher or
        // listener, so an existing one is not replaced.
        if (view.getTag(R.id.tag_compat_insets_dispatch) == null && view.getTag(R.id.tag_on_apply_window_listener) == null) {
            view.setOnApplyWindowInsetsListener(listener);
        }
    }
}
