/*
 * Measures one piece of text with a fixed paint and direction, computing each result lazily and
 * caching it. getWidth uses the boring-layout metrics from getMetrics when they exist. Otherwise
 * it measures getStrippedText with Layout.getDesiredWidth, and it then adds padding for letter
 * spacing. Each cache uses its own marker: a flag for metrics, NaN for width and null for the
 * stripped text.
 */
package unnamed;

import android.os.Build;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;

public final class TextMeasurer {
    public BoringLayout.Metrics metrics;
    /**
     * Needed because metrics can be null; the flag keeps a null result from being recomputed on
     * every call.
     */
    public boolean metricsComputed;
    public CharSequence strippedText;
    public final TextPaint paint;
    public final int textDirection;
    public final CharSequence text;
    public float width;
    public float minWidth;

    public TextMeasurer(CharSequence charSequence, TextPaint textPaint, int textDirection) {
        this.text = charSequence;
        this.paint = textPaint;
        this.textDirection = textDirection;
        this.width = Float.NaN;
        this.minWidth = Float.NaN;
    }

    public final BoringLayout.Metrics getMetrics() {
        if (!this.metricsComputed) {
            TextDirectionHeuristic heuristic = TextDirections.heuristicFor(this.textDirection);
            if (Build.VERSION.SDK_INT >= 33) {
                this.metrics = BoringLayoutApi33.isBoring(this.text, this.paint, heuristic);
            } else {
                // Below API 33, text that the heuristic judges right-to-left is never treated as
                // boring, so getWidth falls back to full measurement.
                this.metrics = !heuristic.isRtl(this.text, 0, this.text.length()) ? BoringLayout.isBoring(this.text, this.paint, null) : null;
            }
            this.metricsComputed = true;
        }
        return this.metrics;
    }

    public final float getWidth() {
        if (!Float.isNaN(this.width)) {
            return this.width;
        }
        BoringLayout.Metrics metrics = getMetrics();
        // -1 marks missing metrics; any negative value takes the desired-width path.
        float result = metrics != null ? metrics.width : -1;
        if (result < 0.0f) {
            // Rounds up, so a desired width of 10.2 becomes 11.
            result = (float) Math.ceil(Layout.getDesiredWidth(getStrippedText(), 0, getStrippedText().length(), this.paint));
        }
        // A zero width is never padded.
        if (result != 0.0f) {
            CharSequence charSequence = this.text;
            if (charSequence instanceof Spanned) {
                Spanned spanned = (Spanned) charSequence;
                // Spacing spans add 0.5 and return early, so paint letter spacing cannot add a
                // second 0.5; 11 becomes 11.5.
                if (Preconditions.hasSpan(spanned, PixelSpacingSpan.class) || Preconditions.hasSpan(spanned, EmSpacingSpan.class)) {
                    result += 0.5f;
                    this.width = result;
                    return result;
                }
            }
            if (this.paint.getLetterSpacing() != 0.0f) {
                result += 0.5f;
            }
        }
        this.width = result;
        return result;
    }

    public final CharSequence getStrippedText() {
        CharSequence cached = this.strippedText;
        if (cached != null) {
            return cached;
        }
        CharSequence charSequence = this.text;
        if (charSequence instanceof Spanned) {
            Spanned spanned = (Spanned) charSequence;
            if (Preconditions.hasSpan(spanned, CharacterStyle.class)) {
                int length = charSequence.length();
                CharacterStyle[] spans = spanned.getSpans(0, length, CharacterStyle.class);
                if (!(spans == null || spans.length == 0)) {
                    int length2 = spans.length;
                    SpannableString spannableString = null;
                    int i = 0;
                    while (i < length2) {
                        CharacterStyle characterStyle = spans[i];
                        // Only character styles that are not metric-affecting are removed;
                        // MetricAffectingSpan instances stay because they change the measured
                        // width.
                        if (!(characterStyle instanceof MetricAffectingSpan)) {
                            if (spannableString == null) {
                                // The copy is made on the first removal. If no span is removed,
                                // the original object is cached, and the original text is never
                                // modified.
                                spannableString = new SpannableString(charSequence);
                            }
                            spannableString.removeSpan(characterStyle);
                        }
                        i++;
                    }
                    if (spannableString != null) {
                        charSequence = spannableString;
                    }
                }
            }
        }
        this.strippedText = charSequence;
        return charSequence;
    }
}
