package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Letter spacing given in pixels over a range of text: converted to the paint's em-based letter
 * spacing at the paint's text size.
 */
public final class PixelSpacingSpan extends MetricAffectingSpan {
    public final float letterSpacingPx;

    public PixelSpacingSpan(float letterSpacingPx) {
        this.letterSpacingPx = letterSpacingPx;
    }

    private void apply(TextPaint paint) {
        // Example: 4 px at text size 16 with scale x 1 gives 0.25 em.
        float size = paint.getTextSize() * paint.getTextScaleX();
        // A zero size would divide by zero, so the paint's spacing is left as it was.
        if (size != 0f) {
            paint.setLetterSpacing(letterSpacingPx / size);
        }
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        // Applied both for drawing and for measuring, so the measured width matches the drawn
        // text.
        apply(paint);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        apply(paint);
    }
}
