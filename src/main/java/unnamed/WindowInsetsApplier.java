/*
 * Forwards window insets to an InsetsListener and converts its answer back to platform insets.
 * Below API 30 it also stores the raw insets through LegacyInsets and skips bookkeeping when the
 * insets equal the last ones; on API 30 and above every call is treated as new.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

public final class WindowInsetsApplier
    implements View.OnApplyWindowInsetsListener{
    public final View view;
    public final InsetsListener listener;
    public InsetsCompat lastInsets = null;

    public WindowInsetsApplier(View view, InsetsListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        InsetsCompat newInsets = InsetsCompat.wrap(insets, view);
        if (Build.VERSION.SDK_INT < 30) {
            LegacyInsets.store(insets, this.view);
            InsetsCompat cachedInsets = this.lastInsets;

            // A repeat below API 30 still calls the listener but leaves lastInsets alone and skips
            // ViewInsetsUtil.requestInsets; the first call never matches while lastInsets is null.
            if (newInsets.equals(cachedInsets)) {
                InsetsListener currentListener = this.listener;
                InsetsCompat applied = currentListener.onApply(view, newInsets);

                WindowInsets compat = applied.toPlatform();

                WindowInsets result = compat;
                return result;
            }
        }

        this.lastInsets = newInsets;
        InsetsCompat applied = this.listener.onApply(view, newInsets);

        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsets compat = applied.toPlatform();

            WindowInsets result = compat;
            return result;
        } else {
            // Only new insets below API 30 reach requestInsets, after the listener has run.
            ViewInsetsUtil.requestInsets(view);

            WindowInsets compat = applied.toPlatform();

            WindowInsets result = compat;
            return result;
        }
    }
}
