package unnamed;

/**
 * Colour helpers: a packed colour converted to sRGB (a space every Android version names), and a
 * remembered colour state that follows the colour passed on each composition.
 */
public final class ColorUtils {
    private ColorUtils() {
    }

    /**
     * A colour already in sRGB comes back as the same long, because convert returns early when the
     * source space is the destination.
     */
    public static long convertToSupported(long color) {
        return ColorValue.convert(color, ColorSpaceTable.srgb);
    }

    /**
     * The remembered state of a surface colour, set to color on each call. Default bit 2: the
     * second colour (unused here, as the surface takes its content colour from the theme).
     */
    public static MutableState rememberColorState(long color, long secondColor, Composer composer, int defaults) {
        // The state is made once, on the first pass; later passes reuse the remembered object.
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerSentinels.EMPTY) {
            remembered = SnapshotStates.mutableStateOf(new ColorValue(color));
            composer.updateRememberedValue(remembered);
        }
        MutableState state = (MutableState) remembered;
        ColorValue value = new ColorValue(color);
        // The state is written only when the colour differs, so an unchanged colour writes nothing
        // on each pass.
        if (!value.equals(state.getValue())) {
            state.setValue(value);
        }
        return state;
    }
}
