package unnamed;

import android.text.BoringLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;

/**
 * BoringLayout.isBoring with a direction heuristic (API 33): metrics of single-line, simple text,
 * or null when the text needs a full layout.
 */
public final class BoringLayoutApi33 {
    private BoringLayoutApi33() {
    }

    public static BoringLayout.Metrics isBoring(CharSequence text, TextPaint paint, TextDirectionHeuristic heuristic) {
        // Fallback line spacing is off, and with null metrics the platform allocates a new Metrics
        // result.
        return BoringLayout.isBoring(text, paint, heuristic, false, null);
    }
}
