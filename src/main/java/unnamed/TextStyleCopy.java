/*
 * Merges overrides into paragraph attributes, where a zero int, a null object or an unset line
 * height means keep the current value. When every given value is unset or already equal to the
 * current one, the same instance is returned. Otherwise a new instance is built with the overrides
 * applied.
 */
package unnamed;

public abstract class TextStyleCopy {
    public static final int defaultFlags = 0;
    public static final long defaultPackedSize = TextUnit.UNSPECIFIED;

    public static final ParagraphAttributes copyWith(ParagraphAttributes attributes, int i, int i2, long j, TextIndentValue textIndent, PlatformStyleOptions platformStyle, LineHeightOptions lineHeightStyle, int i3, int i4, MotionOptions textMotion) {
        if (i == 0 || i == attributes.textAlign) {
            // a packed line height counts as unset when its bits 32 to 39 are all zero.
            if ((0xff00000000L & j) == 0 || TextUnit.equalsPacked(j, attributes.lineHeight)) {
                if ((textIndent == null || textIndent.equals(attributes.textIndent)) && ((i2 == 0 || i2 == attributes.textDirection) && ((platformStyle == null || platformStyle.equals(attributes.platformStyle)) && ((lineHeightStyle == null || lineHeightStyle.equals(attributes.lineHeightStyle)) && ((i3 == 0 || i3 == attributes.lineBreak) && ((i4 == 0 || i4 == attributes.hyphens) && (textMotion == null || textMotion.equals(attributes.textMotion)))))))) {
                    return attributes;
                }
            }
        }
        // for example, i=5 on attributes with textAlign 3 yields alignment 5, with every other
        // field kept.
        long j2 = (0xff00000000L & j) == 0 ? attributes.lineHeight : j;
        if (textIndent == null) {
            textIndent = attributes.textIndent;
        }
        int i7 = i == 0 ? attributes.textAlign : i;
        int i8 = i2 == 0 ? attributes.textDirection : i2;
        PlatformStyleOptions currentPlatformStyle = attributes.platformStyle;
        // a null override keeps the current platform style; if that is also null the result stays
        // null.
        if (currentPlatformStyle != null && platformStyle == null) {
            platformStyle = currentPlatformStyle;
        }
        if (lineHeightStyle == null) {
            lineHeightStyle = attributes.lineHeightStyle;
        }
        if (i3 == 0) {
            i3 = attributes.lineBreak;
        }
        if (i4 == 0) {
            i4 = attributes.hyphens;
        }
        if (textMotion == null) {
            textMotion = attributes.textMotion;
        }
        return new ParagraphAttributes(i7, i8, j2, textIndent, platformStyle, lineHeightStyle, i3, i4, textMotion);
    }
}
