package unnamed;

import kotlin.math.MathKt;

/**
 * Small helpers of the composable functions: the changed flags handed to a restarted function,
 * rounding of pixel offsets, and the theme local some screens read here.
 */
public final class UiHelpers {
    /** The low bit of each parameter's three-bit changed slot (slots start at bit 1). */
    private static final int SLOT_LOW_BITS = 0x12492492;
    /** The high bit of each parameter's changed slot. */
    private static final int SLOT_HIGH_BITS = SLOT_LOW_BITS << 1;
    /** Everything that is not a same/different/static pair: the force bit and the stability bits. */
    private static final int OTHER_BITS = ~(SLOT_LOW_BITS | SLOT_HIGH_BITS);
    /** The theme local (the same local as ThemeLocals.theme). */
    public static final ThemeSpec localTheme = ThemeLocals.theme;

    private UiHelpers() {
    }

    /**
     * The changed flags for a function that is run again from its recompose scope with the values
     * it got last time: a parameter known as different is now the same as its slot, one known as
     * same stays same, a static one stays static, an uncertain one stays uncertain.
     */
    public static int mixBits(int flags) {
        int low = flags & SLOT_LOW_BITS;
        int high = flags & SLOT_HIGH_BITS;
        // Each slot's two bits map as follows: different (10) becomes same (01), same stays same,
        // static (11) stays static, and uncertain (00) stays uncertain. Bit 0 and the stability
        // bits pass through. Example: 0b101 (force, first slot different) gives 0b011.
        return (flags & OTHER_BITS) | low | (high >>> 1) | ((low << 1) & high);
    }

    /**
     * For both overloads, ties round up: 2.5 gives 3 and -2.5 gives -2. NaN throws
     * IllegalArgumentException, and out-of-range values clamp to the Int bounds.
     */
    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }

    public static int roundToInt(double value) {
        return MathKt.roundToInt(value);
    }

    /**
     * The whole of a text field's value as the input method's extracted text: the text, its
     * selection, and FLAG_SINGLE_LINE unless the text holds a line break.
     */
    public static android.view.inputmethod.ExtractedText toExtractedText(TextFieldValue value) {
        android.view.inputmethod.ExtractedText extracted = new android.view.inputmethod.ExtractedText();
        String text = value.text.text;
        extracted.text = text;
        extracted.startOffset = 0;
        // -1 marks this as the whole text rather than a partial change, so all of it is replaced.
        extracted.partialStartOffset = -1;
        extracted.partialEndOffset = text.length();
        // Min and max keep start at or below end even when the selection runs backwards.
        extracted.selectionStart = TextRange.getMin(value.selection);
        extracted.selectionEnd = TextRange.getMax(value.selection);
        extracted.flags = text.indexOf('\n') >= 0 ? 0 : android.view.inputmethod.ExtractedText.FLAG_SINGLE_LINE;
        return extracted;
    }

    private static ImageVector saveIcon;

    /** Save: a placeholder, one solid square with a cut corner. */
    public static ImageVector getSaveIcon() {
        if (saveIcon == null) {
            ImageVectorBuilder builder = new ImageVectorBuilder("Save", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            PathBuilder path = new PathBuilder();
            path.moveTo(4.0f, 4.0f).lineTo(17.0f, 4.0f).lineTo(20.0f, 7.0f).lineTo(20.0f, 20.0f).lineTo(4.0f, 20.0f).close();
            ImageVectorBuilder.addPath(builder, path.nodes, new SolidColor(ColorPalette.iconFill));
            saveIcon = builder.build();
        }
        return saveIcon;
    }
}
