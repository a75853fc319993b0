package unnamed;

import android.os.Build;
import android.view.textclassifier.TextClassificationContext;

/**
 * Text classification context helpers: j() makes sure the platform has classification sessions
 * (API 28), f(pkg, type) starts the context builder for a package and widget type.
 */
public final class TextClassificationHelpers {
    private TextClassificationHelpers() {
    }

    public static void j() {
        // Throws rather than returning, so callers reach session code only on API 28 and up.
        if (Build.VERSION.SDK_INT < 28) {
            throw new UnsupportedOperationException("Text classification sessions need API 28, this is " + Build.VERSION.SDK_INT);
        }
    }

    public static TextClassificationContext.Builder f(String packageName, String widgetType) {
        // Returns the builder unbuilt.
        return new TextClassificationContext.Builder(packageName, widgetType);
    }
}
