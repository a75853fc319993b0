package unnamed;

import android.graphics.Paint;
import android.text.TextPaint;

/**
 * A text style: colour (packed colour long), font size, weight, style and family, letter spacing,
 * background, decoration, alignment and line height (text units packed as TextUnits makes them).
 * Unset values are ColorValue.UNSPECIFIED, an unspecified text unit, null or 0. Styles merge (the
 * other's set values win) and are applied to an Android TextPaint for measuring and drawing.
 *
 * The int masks of the constructor and copyOf mark with a set bit each argument left at its
 * default, numbered as the full style lists them: 0 color, 1 fontSize, 2 fontWeight, 3 fontStyle,
 * 5 fontFamily, 7 letterSpacing, 11 background, 12 textDecoration, 15 textAlign, 17 lineHeight.
 */
public final class TypeStyle {
    /** textDecoration bits. */
    public static final int UNDERLINE = 1;
    /**
     * Decoration values are bits, so UNDERLINE | LINE_THROUGH (3) draws both.
     */
    public static final int LINE_THROUGH = 2;
    /** textAlign values (0 is unspecified). */
    public static final int ALIGN_LEFT = 1;
    public static final int ALIGN_RIGHT = 2;
    public static final int ALIGN_CENTER = 3;
    public static final int ALIGN_JUSTIFY = 4;
    public static final int ALIGN_START = 5;
    public static final int ALIGN_END = 6;

    /** Nothing set: every value comes from the defaults when drawn. */
    public static final TypeStyle DEFAULT = new TypeStyle(ColorValue.UNSPECIFIED, TextUnits.UNSPECIFIED, null, 0, null,
            TextUnits.UNSPECIFIED, ColorValue.UNSPECIFIED, 0, 0, TextUnits.UNSPECIFIED);

    /** Only the monospace family set: for file contents and logs shown as they are. */
    public static final TypeStyle MONOSPACE = new TypeStyle(ColorValue.UNSPECIFIED, TextUnits.UNSPECIFIED, null, 0, FontFamilyRef.MONOSPACE,
            TextUnits.UNSPECIFIED, ColorValue.UNSPECIFIED, 0, 0, TextUnits.UNSPECIFIED);

    /** Values used where a style leaves them unset. */
    public static final long DEFAULT_FONT_SIZE = TextUnits.sp(14);
    /**
     * Used by resolveColor and applyTo when neither the style nor the fallback sets a colour.
     */
    public static final long DEFAULT_COLOR = ColorValue.BLACK;

    public final long color;
    public final long fontSize;
    public final FontWeightRef fontWeight;
    /** 0 normal, 1 italic. */
    public final int fontStyle;
    public final FontFamilyRef fontFamily;
    public final long letterSpacing;
    public final long background;
    public final int textDecoration;
    public final int textAlign;
    public final long lineHeight;

    public TypeStyle(long color, long fontSize, FontWeightRef fontWeight, int fontStyle, FontFamilyRef fontFamily,
            long letterSpacing, long background, int textDecoration, int textAlign, long lineHeight) {
        this.color = color;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.fontFamily = fontFamily;
        this.letterSpacing = letterSpacing;
        this.background = background;
        this.textDecoration = textDecoration;
        this.textAlign = textAlign;
        this.lineHeight = lineHeight;
    }

    /** The short constructor of the type scales; mask bits mark defaulted arguments (see above). */
    public TypeStyle(long color, long fontSize, FontWeightRef fontWeight, FontFamilyRef fontFamily, long letterSpacing,
            int textAlign, long lineHeight, int mask) {
        // Each argument has its own mask bit: 1 color, 2 fontSize, 4 fontWeight, 32 fontFamily,
        // 128 letterSpacing, 1 << 15 textAlign, 1 << 17 lineHeight. fontStyle, background and
        // decoration are not arguments and stay unset. Example: mask 130 leaves fontSize and
        // letterSpacing unspecified whatever was passed.
        this((mask & 1) != 0 ? ColorValue.UNSPECIFIED : color,
                (mask & 2) != 0 ? TextUnits.UNSPECIFIED : fontSize,
                (mask & 4) != 0 ? null : fontWeight,
                0,
                (mask & 32) != 0 ? null : fontFamily,
                (mask & 128) != 0 ? TextUnits.UNSPECIFIED : letterSpacing,
                ColorValue.UNSPECIFIED,
                0,
                (mask & (1 << 15)) != 0 ? 0 : textAlign,
                (mask & (1 << 17)) != 0 ? TextUnits.UNSPECIFIED : lineHeight);
    }

    /**
     * A copy of base with the arguments whose mask bit is clear replaced. textIndent (bit 18) is
     * accepted for the callers' shape; indents are not part of this style and a given one is ignored.
     */
    public static TypeStyle copyOf(TypeStyle base, long color, long fontSize, FontWeightRef fontWeight, FontFamilyRef fontFamily,
            long letterSpacing, long lineHeight, Object textIndent, int mask) {
        // fontStyle, background, textDecoration and textAlign always come from base, and
        // textIndent is never read.
        return new TypeStyle(
                (mask & 1) != 0 ? base.color : color,
                (mask & 2) != 0 ? base.fontSize : fontSize,
                (mask & 4) != 0 ? base.fontWeight : fontWeight,
                base.fontStyle,
                (mask & 32) != 0 ? base.fontFamily : fontFamily,
                (mask & 128) != 0 ? base.letterSpacing : letterSpacing,
                base.background,
                base.textDecoration,
                base.textAlign,
                (mask & (1 << 17)) != 0 ? base.lineHeight : lineHeight);
    }

    /** This style with other's set values on top; a null other gives this style. */
    public TypeStyle merge(TypeStyle other) {
        // For DEFAULT or an equal style the merge would build a copy equal to this one, so this
        // same object is returned instead.
        if (other == null || other == DEFAULT || other.equals(this)) {
            return this;
        }
        // A value counts as unset when the colour is unspecified, the unit is unspecified, the
        // reference is null, or an int field is 0. So other can never reset a set value, nor set
        // fontStyle back to normal.
        return new TypeStyle(
                ColorValue.isSpecified(other.color) ? other.color : color,
                TextUnits.isUnspecified(other.fontSize) ? fontSize : other.fontSize,
                other.fontWeight != null ? other.fontWeight : fontWeight,
                other.fontStyle != 0 ? other.fontStyle : fontStyle,
                other.fontFamily != null ? other.fontFamily : fontFamily,
                TextUnits.isUnspecified(other.letterSpacing) ? letterSpacing : other.letterSpacing,
                ColorValue.isSpecified(other.background) ? other.background : background,
                other.textDecoration != 0 ? other.textDecoration : textDecoration,
                other.textAlign != 0 ? other.textAlign : textAlign,
                TextUnits.isUnspecified(other.lineHeight) ? lineHeight : other.lineHeight);
    }

    /** This style with the set arguments of a Text call on top (unset: unspecified colour/units). */
    public TypeStyle merge(long color, long fontSize, long letterSpacing, long lineHeight) {
        // When all four are unset, the result is this same object and nothing is copied.
        if (!ColorValue.isSpecified(color) && TextUnits.isUnspecified(fontSize) && TextUnits.isUnspecified(letterSpacing)
                && TextUnits.isUnspecified(lineHeight)) {
            return this;
        }
        return new TypeStyle(ColorValue.isSpecified(color) ? color : this.color,
                TextUnits.isUnspecified(fontSize) ? this.fontSize : fontSize, fontWeight, fontStyle, fontFamily,
                TextUnits.isUnspecified(letterSpacing) ? this.letterSpacing : letterSpacing, background, textDecoration,
                textAlign, TextUnits.isUnspecified(lineHeight) ? this.lineHeight : lineHeight);
    }

    /** A copy with another colour. */
    public TypeStyle withColor(long color) {
        return new TypeStyle(color, fontSize, fontWeight, fontStyle, fontFamily, letterSpacing, background, textDecoration,
                textAlign, lineHeight);
    }

    /** The colour to draw with: the style's, else the given fallback, else black. */
    public long resolveColor(long fallback) {
        if (ColorValue.isSpecified(color)) {
            return color;
        }
        // Example: an unspecified style colour with an unspecified fallback gives DEFAULT_COLOR,
        // black.
        return ColorValue.isSpecified(fallback) ? fallback : DEFAULT_COLOR;
    }

    /** Font size in pixels (14sp when unset; em sizes are relative to 14sp). */
    public float fontSizePx(ScopeBase density) {
        // The 14sp default is also the em base. Example: fontSize 1.5em gives the pixel size of
        // 21sp.
        float base = TextUnits.toPx(DEFAULT_FONT_SIZE, density, 0f);
        if (TextUnits.isSp(fontSize)) {
            return TextUnits.toPx(fontSize, density, base);
        }
        if (TextUnits.isEm(fontSize)) {
            return TextUnits.valueOf(fontSize) * base;
        }
        // A size that is neither sp nor em (unspecified) falls back to 14sp.
        return base;
    }

    /** Line height in pixels, or NaN when the font's own spacing applies. */
    public float lineHeightPx(ScopeBase density) {
        return TextUnits.isUnspecified(lineHeight) ? Float.NaN : TextUnits.toPx(lineHeight, density, fontSizePx(density));
    }

    /** Sets size, typeface, letter spacing, colour and decorations on a paint. */
    public void applyTo(TextPaint paint, ScopeBase density) {
        applyTo(paint, density, FontResolver.DEFAULT);
    }

    /** As applyTo(paint, density), the typeface found through resolver. */
    public void applyTo(TextPaint paint, ScopeBase density, FontResolver resolver) {
        float size = fontSizePx(density);
        paint.setTextSize(size);
        // A null resolver falls back to FontResolver.DEFAULT.
        paint.setTypeface((resolver != null ? resolver : FontResolver.DEFAULT).resolve(fontFamily, fontWeight, fontStyle));
        // Paint letter spacing is in ems. Em values pass through as they are, and sp values are
        // divided by the text size. Example: 0.5sp on 16sp text gives 0.03125.
        if (TextUnits.isEm(letterSpacing)) {
            paint.setLetterSpacing(TextUnits.valueOf(letterSpacing));
        } else if (TextUnits.isSp(letterSpacing) && size > 0f) {
            paint.setLetterSpacing(TextUnits.toPx(letterSpacing, density, size) / size);
        } else {
            // Unset spacing is written as 0, so a reused paint drops the spacing of an earlier
            // style.
            paint.setLetterSpacing(0f);
        }
        // DEFAULT_COLOR as the fallback means an unset colour draws black.
        paint.setColor(ColorValue.toArgb(resolveColor(DEFAULT_COLOR)));
        // Both decoration flags are written on every call, off as well as on, so a reused paint
        // never keeps an earlier underline or strike.
        paint.setUnderlineText((textDecoration & UNDERLINE) != 0);
        paint.setStrikeThruText((textDecoration & LINE_THROUGH) != 0);
        // ORs the flags in, so flags already on the paint stay set.
        paint.setFlags(paint.getFlags() | Paint.ANTI_ALIAS_FLAG | Paint.SUBPIXEL_TEXT_FLAG);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TypeStyle)) {
            return false;
        }
        TypeStyle s = (TypeStyle) o;
        // Packed units are compared bit for bit, so sizes given in different units never compare
        // equal.
        return color == s.color && fontSize == s.fontSize && java.util.Objects.equals(fontWeight, s.fontWeight)
                && fontStyle == s.fontStyle && java.util.Objects.equals(fontFamily, s.fontFamily)
                && letterSpacing == s.letterSpacing && background == s.background && textDecoration == s.textDecoration
                && textAlign == s.textAlign && lineHeight == s.lineHeight;
    }

    @Override
    public int hashCode() {
        // Hashes the same ten fields that equals compares.
        int h = Long.hashCode(color);
        h = h * 31 + Long.hashCode(fontSize);
        h = h * 31 + java.util.Objects.hashCode(fontWeight);
        h = h * 31 + fontStyle;
        h = h * 31 + java.util.Objects.hashCode(fontFamily);
        h = h * 31 + Long.hashCode(letterSpacing);
        h = h * 31 + Long.hashCode(background);
        h = h * 31 + textDecoration;
        h = h * 31 + textAlign;
        return h * 31 + Long.hashCode(lineHeight);
    }

    @Override
    public String toString() {
        // background is left out, so two styles that differ only in background print alike.
        return "TextStyle(color=" + ColorValue.toString(color) + ", fontSize=" + TextUnits.format(fontSize) + ", fontWeight="
                + fontWeight + ", fontStyle=" + fontStyle + ", fontFamily=" + fontFamily + ", letterSpacing="
                + TextUnits.format(letterSpacing) + ", textDecoration=" + textDecoration + ", textAlign=" + textAlign
                + ", lineHeight=" + TextUnits.format(lineHeight) + ")";
    }
}
