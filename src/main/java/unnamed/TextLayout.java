/*
 * Lays a paragraph out once for one set of constraints and keeps the result. measure() turns an
 * AnnotatedText's styled ranges into Android spans and sets up a TextPaint from the style. It then
 * picks a width from the constraints and the text's intrinsic widths, builds a StaticLayout and
 * records the size and whether the text overflowed. The getters clamp offsets into the text and
 * forward to the StaticLayout. paint() draws onto the Canvas of a CanvasRenderer, and canReuse()
 * tells a caller whether this result still fits new text, style and constraints.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.text.style.AbsoluteSizeSpan;
import android.graphics.Typeface;

/**
 * A paragraph laid out for a width: the text, its style, and the Android StaticLayout that breaks
 * it into lines (the layout result text nodes, fields and selection read). Built by measure() from
 * constraints; answers offsets, lines, cursor rectangles and baselines; draws itself onto the
 * android Canvas behind a DrawTarget. Intrinsic widths come from TextMeasurer.
 */
public final class TextLayout {
    /** overflow values: cut at the bounds, end with an ellipsis, or draw past the bounds. */
    public static final int OVERFLOW_CLIP = 1;
    public static final int OVERFLOW_ELLIPSIS = 2;
    public static final int OVERFLOW_VISIBLE = 3;

    public final CharSequence text;
    public final TypeStyle style;
    /**
     * The same paint the layout was built with; paint() sets its colour before each draw.
     */
    public final TextPaint paint;
    public final StaticLayout layout;
    /**
     * Kept so canReuse can compare them exactly.
     */
    public final long constraints;
    public final int overflow;
    /**
     * The line limit actually applied: Integer.MAX_VALUE when there is none, and 1 whenever
     * softWrap is off.
     */
    public final int maxLines;
    /** Size the paragraph takes, in pixels, within the constraints. */
    public final int width;
    public final int height;
    /**
     * Width overflow means the content width was cut by the constraints. Height overflow also
     * counts an ellipsized last line at the limit, or text left out past the limit.
     */
    public final boolean didOverflowWidth;
    public final boolean didOverflowHeight;
    /**
     * Pixels, rounded up: the min is the widest whitespace-separated run, and the max is
     * TextMeasurer's width of the whole spanned text.
     */
    public final float minIntrinsicWidth;
    public final float maxIntrinsicWidth;

    private TextLayout(CharSequence text, TypeStyle style, TextPaint paint, StaticLayout layout, long constraints, int overflow,
            int maxLines, int width, int height, boolean didOverflowWidth, boolean didOverflowHeight, float minIntrinsicWidth,
            float maxIntrinsicWidth) {
        this.text = text;
        this.style = style;
        this.paint = paint;
        this.layout = layout;
        this.constraints = constraints;
        this.overflow = overflow;
        this.maxLines = maxLines;
        this.width = width;
        this.height = height;
        this.didOverflowWidth = didOverflowWidth;
        this.didOverflowHeight = didOverflowHeight;
        this.minIntrinsicWidth = minIntrinsicWidth;
        this.maxIntrinsicWidth = maxIntrinsicWidth;
    }

    /** A paint set up with style at density. */
    public static TextPaint paintFor(TypeStyle style, ScopeBase density, FontResolver resolver) {
        // The density is set on the paint before the style is applied, and the style gets the same
        // scope to resolve its sizes.
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.density = density.getScaleFactor();
        style.applyTo(paint, density, resolver);
        return paint;
    }

    /** The text with the styled ranges of an AnnotatedText as Android spans; plain text as it is. */
    public static CharSequence toSpanned(CharSequence text, ScopeBase density, FontResolver resolver) {
        // Any other CharSequence becomes a plain String, so spans it already carried are dropped.
        if (!(text instanceof AnnotatedText)) {
            return text.toString();
        }
        AnnotatedText annotated = (AnnotatedText) text;
        if (annotated.spanStyles.isEmpty()) {
            return annotated.text;
        }
        SpannableString spannable = new SpannableString(annotated.text);
        for (AnnotatedText.Range range : annotated.spanStyles) {
            // Ranges whose item is not a TypeStyle, and empty or reversed ranges, add no spans.
            if (!(range.item instanceof TypeStyle) || range.start >= range.end) {
                continue;
            }
            TypeStyle span = (TypeStyle) range.item;
            // Each span covers start up to, but not including, end.
            int flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
            if (ColorValue.isSpecified(span.color)) {
                spannable.setSpan(new ForegroundColorSpan(ColorValue.toArgb(span.color)), range.start, range.end, flags);
            }
            if (ColorValue.isSpecified(span.background)) {
                spannable.setSpan(new BackgroundColorSpan(ColorValue.toArgb(span.background)), range.start, range.end, flags);
            }
            if (!TextUnits.isUnspecified(span.fontSize)) {
                // AbsoluteSizeSpan takes whole pixels, so the size is rounded; for example, 14.6
                // px becomes 15.
                spannable.setSpan(new AbsoluteSizeSpan(Math.round(span.fontSizePx(density))), range.start, range.end, flags);
            }
            if (span.fontWeight != null || span.fontStyle != 0) {
                // Only bold or not bold survives from the weight, and italic only when fontStyle
                // is 1; a bold italic span gets BOLD | ITALIC.
                int st = (span.fontWeight != null && span.fontWeight.isBold() ? Typeface.BOLD : 0) | (span.fontStyle == 1 ? Typeface.ITALIC : 0);
                spannable.setSpan(new StyleSpan(st), range.start, range.end, flags);
            }
            // Em spacing is passed on as its number and sp spacing is converted to pixels at the
            // density; any other unit adds no spacing span.
            if (TextUnits.isEm(span.letterSpacing)) {
                spannable.setSpan(new EmSpacingSpan(TextUnits.valueOf(span.letterSpacing)), range.start, range.end, flags);
            } else if (TextUnits.isSp(span.letterSpacing)) {
                spannable.setSpan(new PixelSpacingSpan(TextUnits.toPx(span.letterSpacing, density, 0f)), range.start, range.end, flags);
            }
            // The decoration is a bit set, so one range can get both an underline and a
            // strikethrough.
            if ((span.textDecoration & TypeStyle.UNDERLINE) != 0) {
                spannable.setSpan(new UnderlineSpan(), range.start, range.end, flags);
            }
            if ((span.textDecoration & TypeStyle.LINE_THROUGH) != 0) {
                spannable.setSpan(new StrikethroughSpan(), range.start, range.end, flags);
            }
        }
        return spannable;
    }

    /**
     * Android's NORMAL and OPPOSITE follow the paragraph direction, so the absolute LEFT and RIGHT
     * swap under RTL, while END always maps to OPPOSITE. Any other value, justify included, gets
     * NORMAL.
     */
    private static Layout.Alignment alignmentFor(int textAlign, boolean rtl) {
        switch (textAlign) {
            case TypeStyle.ALIGN_CENTER:
                return Layout.Alignment.ALIGN_CENTER;
            case TypeStyle.ALIGN_END:
                return Layout.Alignment.ALIGN_OPPOSITE;
            case TypeStyle.ALIGN_LEFT:
                return rtl ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_NORMAL;
            case TypeStyle.ALIGN_RIGHT:
                return rtl ? Layout.Alignment.ALIGN_NORMAL : Layout.Alignment.ALIGN_OPPOSITE;
            default:
                return Layout.Alignment.ALIGN_NORMAL;
        }
    }

    /**
     * Lays text out in style under constraints: soft-wrapped to the widest width the constraints
     * allow for its intrinsic width (one unbroken line when softWrap is off), at most maxLines
     * lines (ellipsized when overflow says so) and at least minLines tall.
     */
    public static TextLayout measure(CharSequence text, TypeStyle style, IntrinsicScope scope, long constraints, boolean softWrap,
            int overflow, int maxLines, int minLines, FontResolver resolver) {
        // A null style lays out with the default style.
        TypeStyle s = style != null ? style : TypeStyle.DEFAULT;
        TextPaint paint = paintFor(s, scope, resolver);
        CharSequence spanned = toSpanned(text, scope, resolver);
        int direction = TextDirections.forLayout(scope.getLayoutDirection());
        TextMeasurer measurer = new TextMeasurer(spanned, paint, direction);
        float maxIntrinsic = measurer.getWidth();
        float minIntrinsic = minIntrinsicWidthOf(spanned, paint);
        // A maxLines of zero or less means no limit.
        int lines = maxLines <= 0 ? Integer.MAX_VALUE : maxLines;
        boolean ellipsis = overflow == OVERFLOW_ELLIPSIS;
        int minW = Constraints.minWidth(constraints);
        int maxW = Constraints.maxWidth(constraints);
        boolean bounded = Constraints.hasBoundedWidth(constraints);
        int layoutWidth;
        // When the text wraps or ellipsizes under a bounded width, it takes its intrinsic width
        // clamped into the constraints. With a max of 200, 150.3 px of text gives 151 and 300 px
        // gives 200; a tight 120 gives 120 whatever the text. Otherwise it takes its full
        // intrinsic width, but no less than the minimum.
        if ((softWrap || ellipsis) && bounded) {
            layoutWidth = minW == maxW ? maxW : Math.max(minW, Math.min(maxW, (int) Math.ceil(maxIntrinsic)));
        } else {
            layoutWidth = Math.max((int) Math.ceil(maxIntrinsic), minW);
        }
        // Both branches give 1, so text that does not wrap always lays out as one line, ellipsized
        // or not.
        if (!softWrap && !ellipsis) {
            lines = 1;
        } else if (!softWrap) {
            lines = 1;
        }
        // Without wrapping, the build width grows to the full intrinsic width so the single line
        // does not break. When it ellipsizes under a bounded width, it is capped at the maximum
        // instead; for example, 300 px of text under a max of 200 builds at 200 and ends in an
        // ellipsis.
        int buildWidth = Math.max(layoutWidth, 0);
        if (!softWrap) {
            buildWidth = Math.max(buildWidth, ellipsis && bounded ? Math.min((int) Math.ceil(maxIntrinsic), maxW) : (int) Math.ceil(maxIntrinsic));
        }
        boolean rtl = scope.getLayoutDirection() == LayoutDirection.Rtl;
        // setIncludePad(false) leaves out the font's extra top and bottom padding, and the width
        // is kept at one pixel or more.
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(spanned, 0, spanned.length(), paint, Math.max(buildWidth, 1))
                .setAlignment(alignmentFor(s.textAlign, rtl))
                .setTextDirection(TextDirections.heuristicFor(direction))
                .setIncludePad(false)
                .setMaxLines(lines);
        // For a single line, the ellipsis is placed within the build width, and within the maximum
        // when the width is bounded.
        if (ellipsis) {
            builder.setEllipsize(TextUtils.TruncateAt.END);
            if (!softWrap) {
                builder.setEllipsizedWidth(Math.max(Math.min(buildWidth, bounded ? maxW : buildWidth), 1));
            }
        }
        // Inter-word justification is only set on API 26 and later, where
        // Layout.JUSTIFICATION_MODE_INTER_WORD exists.
        if (s.textAlign == TypeStyle.ALIGN_JUSTIFY && Build.VERSION.SDK_INT >= 26) {
            TextUtilsCompat.setJustification(builder, Layout.JUSTIFICATION_MODE_INTER_WORD);
        }
        // NaN means no line height is set. Otherwise the gap between it and the font's line height
        // is added to each line; for example, 24 px against an ascent of -15 and a descent of 4
        // adds 5 px. A smaller line height adds nothing and never shrinks lines.
        float lineHeightPx = s.lineHeightPx(scope);
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        int fontLineHeight = metrics.descent - metrics.ascent;
        if (!Float.isNaN(lineHeightPx)) {
            builder.setLineSpacing(Math.max(0f, lineHeightPx - fontLineHeight), 1.0f);
        }
        StaticLayout layout = builder.build();
        int lineCount = layout.getLineCount();
        int layoutHeight = layout.getLineBottom(lineCount - 1);
        // The height is at least the line height times the line count; for example, three lines at
        // 24 px take at least 72 px.
        if (!Float.isNaN(lineHeightPx)) {
            layoutHeight = Math.max(layoutHeight, Math.round(lineHeightPx * lineCount));
        }
        // Blank lines are added up to minLines; for example, one line with minLines 3 at 19 px
        // each adds 38 px.
        if (minLines > lineCount) {
            float perLine = Float.isNaN(lineHeightPx) ? fontLineHeight : lineHeightPx;
            layoutHeight += Math.round(perLine * (minLines - lineCount));
        }
        // The content width is the chosen layout width, or the full intrinsic width when the text
        // neither wraps nor ellipsizes.
        int contentWidth = softWrap || ellipsis ? layoutWidth : (int) Math.ceil(maxIntrinsic);
        int w = Constraints.constrainWidth(contentWidth, constraints);
        int h = Constraints.constrainHeight(layoutHeight, constraints);
        boolean overflowWidth = contentWidth > w;
        // Height also counts as overflowed when the limit ellipsized the last line, or when the
        // last laid-out line ends before the text does.
        boolean overflowHeight = layoutHeight > h || (lineCount >= lines && lines < Integer.MAX_VALUE && layout.getEllipsisCount(lineCount - 1) > 0)
                || (lines < Integer.MAX_VALUE && layout.getLineEnd(lineCount - 1) < spanned.length());
        return new TextLayout(text, s, paint, layout, constraints, overflow, lines, w, h, overflowWidth, overflowHeight,
                minIntrinsic, maxIntrinsic);
    }

    /** The widest word: text can wrap no narrower than this. */
    private static float minIntrinsicWidthOf(CharSequence text, TextPaint paint) {
        // Scans for whitespace, measuring each non-empty run between breaks. For example, "ab
        // cde" measures "ab" and "cde", and the empty run between the two spaces is skipped.
        float widest = 0f;
        int start = 0;
        int length = text.length();
        for (int i = 0; i <= length; i++) {
            if (i == length || Character.isWhitespace(text.charAt(i))) {
                if (i > start) {
                    widest = Math.max(widest, Layout.getDesiredWidth(text, start, i, paint));
                }
                start = i + 1;
            }
        }
        return (float) Math.ceil(widest);
    }

    /** The packed width/height of the paragraph. */
    public long getSize() {
        // The width goes in the high 32 bits and the height in the low 32; the mask keeps the
        // height's sign bits out of the width. For example, 100 x 40 packs as 0x0000006400000028.
        return ((long) width << 32) | (height & 0xFFFFFFFFL);
    }

    public boolean getHasVisualOverflow() {
        return didOverflowWidth || didOverflowHeight;
    }

    public int getLineCount() {
        return layout.getLineCount();
    }

    /**
     * Offsets are clamped to 0..text length before asking the StaticLayout.
     */
    public int getLineForOffset(int offset) {
        return layout.getLineForOffset(Math.max(0, Math.min(offset, text.length())));
    }

    /**
     * The y coordinate is truncated to whole pixels.
     */
    public int getLineForVerticalPosition(float y) {
        return layout.getLineForVertical((int) y);
    }

    public float getLineTop(int line) {
        return layout.getLineTop(line);
    }

    public float getLineBottom(int line) {
        return layout.getLineBottom(line);
    }

    public float getLineBaseline(int line) {
        return layout.getLineBaseline(line);
    }

    public int getLineStart(int line) {
        return layout.getLineStart(line);
    }

    public int getLineEnd(int line) {
        return layout.getLineEnd(line);
    }

    /**
     * An empty layout reports a baseline of 0.
     */
    public float getFirstBaseline() {
        return layout.getLineCount() == 0 ? 0f : layout.getLineBaseline(0);
    }

    public float getLastBaseline() {
        int count = layout.getLineCount();
        return count == 0 ? 0f : layout.getLineBaseline(count - 1);
    }

    public float getHorizontalPosition(int offset) {
        return layout.getPrimaryHorizontal(Math.max(0, Math.min(offset, text.length())));
    }

    /** The character offset nearest a point (packed x/y floats, as PackedValues makes them). */
    public int getOffsetForPosition(long position) {
        // x is the float in the high 32 bits and y the one in the low 32. The line is found from
        // y, then the offset from x on that line; the result is not clamped here.
        float x = Float.intBitsToFloat((int) (position >> 32));
        float y = Float.intBitsToFloat((int) position);
        int line = layout.getLineForVertical((int) y);
        return layout.getOffsetForHorizontal(line, x);
    }

    /** The thin rectangle of a cursor before offset: zero wide, the line's height. */
    public Rect2 getCursorRect(int offset) {
        // The offset is clamped into the text, and the rectangle runs from the top to the bottom
        // of its line.
        int o = Math.max(0, Math.min(offset, text.length()));
        int line = layout.getLineForOffset(o);
        float x = layout.getPrimaryHorizontal(o);
        return new Rect2(x, layout.getLineTop(line), x, layout.getLineBottom(line));
    }

    /** Whole-word range (packed TextRange) around offset. */
    public long getWordBoundary(int offset) {
        // Extends both ways over letters and digits only. In "hello world", offsets 2 and 5 both
        // give 0..5, while an offset with no letters or digits on either side gives a collapsed
        // range there.
        int length = text.length();
        int o = Math.max(0, Math.min(offset, length));
        int start = o;
        int end = o;
        while (start > 0 && Character.isLetterOrDigit(text.charAt(start - 1))) {
            start--;
        }
        while (end < length && Character.isLetterOrDigit(text.charAt(end))) {
            end++;
        }
        return TextRange.create(start, end);
    }

    /**
     * Draws the paragraph at the canvas origin in color (unspecified: the style's colour, else
     * black), cut to its bounds when it overflows and overflow is not VISIBLE.
     */
    public void paint(DrawTarget target, long color) {
        // Only a CanvasRenderer's canvas is drawn on; any other target draws nothing.
        Canvas canvas = target instanceof CanvasRenderer ? ((CanvasRenderer) target).canvas : null;
        if (canvas == null) {
            return;
        }
        // This sets the shared paint's colour, which holds for the following draws until paint()
        // runs again. Ranges with a ForegroundColorSpan keep their own colour.
        paint.setColor(ColorValue.toArgb(style.resolveColor(color)));
        // The clip sits between save and restore, so it does not outlast this draw.
        boolean clip = getHasVisualOverflow() && overflow != OVERFLOW_VISIBLE;
        canvas.save();
        if (clip) {
            canvas.clipRect(0f, 0f, width, height);
        }
        layout.draw(canvas);
        canvas.restore();
    }

    /** The same text and style laid out again only when the constraints change. */
    public boolean canReuse(CharSequence otherText, TypeStyle otherStyle, long otherConstraints) {
        // Constraints must match exactly, so any change in them leads to a new layout, even one
        // that would give the same width.
        return constraints == otherConstraints && text.equals(otherText) && style.equals(otherStyle);
    }

    @Override
    public String toString() {
        return "TextLayoutResult(text=" + text + ", size=" + width + "x" + height + ", lines=" + getLineCount() + ")";
    }
}
