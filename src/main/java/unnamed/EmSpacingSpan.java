package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/** Letter spacing given in ems over a range of text, set on the paint as it is. */
public final class EmSpacingSpan extends MetricAffectingSpan {
    public final float letterSpacing;

    public EmSpacingSpan(float letterSpacing) {
        this.letterSpacing = letterSpacing;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        // Draw and measure set the same spacing, so the measured width matches the drawn text.
        paint.setLetterSpacing(letterSpacing);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.setLetterSpacing(letterSpacing);
    }
}
