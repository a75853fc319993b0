package unnamed;

/**
 * Size and padding modifiers: fixed width/height/size, min/max bounds (sizeIn, heightIn, widthIn),
 * filling the parent (fillMaxWidth/fillMaxSize) and padding on all, symmetric or single sides.
 * The methods with a trailing mask are the default-argument forms: a set bit leaves that
 * parameter at its default (0 dp for padding, unbounded for min/max bounds).
 */
public final class SizeModifiers {
    /** fillMaxWidth(). */
    public static final FillModifier fillWidth = new FillModifier(FillModifier.HORIZONTAL, 1.0f);
    /** fillMaxWidth() under the name some callers use. */
    public static final FillModifier base = fillWidth;
    /** fillMaxHeight(). */
    public static final FillModifier fillHeight = new FillModifier(FillModifier.VERTICAL, 1.0f);
    /** fillMaxSize(). */
    public static final FillModifier fillMaxSize = new FillModifier(FillModifier.BOTH, 1.0f);
    /**
     * Same instance as fillMaxSize, for callers using this name.
     */
    public static final FillModifier FILL_MAX_SIZE = fillMaxSize;

    private SizeModifiers() {
    }

    public static Modifier fillMaxWidth(Modifier modifier, float fraction) {
        // A fraction of 1 reuses the shared instance instead of creating a new one.
        return modifier.then(fraction == 1.0f ? fillWidth : new FillModifier(FillModifier.HORIZONTAL, fraction));
    }

    public static Modifier fillMaxHeight(Modifier modifier, float fraction) {
        return modifier.then(fraction == 1.0f ? fillHeight : new FillModifier(FillModifier.VERTICAL, fraction));
    }

    public static Modifier fillMaxSize(Modifier modifier, float fraction) {
        return modifier.then(fraction == 1.0f ? fillMaxSize : new FillModifier(FillModifier.BOTH, fraction));
    }

    /** Exactly height dp tall (within the parent's constraints). */
    public static Modifier height(Modifier modifier, float height) {
        // Minimum and maximum are both height, so the content gets exactly that height; NaN leaves
        // the width free.
        return modifier.then(new SizeElement(Float.NaN, height, Float.NaN, height, true));
    }

    /** height(dp) on an empty chain. */
    public static Modifier height(float height) {
        return height(EmptyModifier.INSTANCE, height);
    }

    /** Exactly width dp wide (within the parent's constraints). */
    public static Modifier width(Modifier modifier, float width) {
        return modifier.then(new SizeElement(width, Float.NaN, width, Float.NaN, true));
    }

    /** A square of size dp. */
    public static Modifier size(Modifier modifier, float size) {
        return modifier.then(new SizeElement(size, size, size, size, true));
    }

    public static Modifier size(Modifier modifier, float width, float height) {
        return modifier.then(new SizeElement(width, height, width, height, true));
    }

    /** Minimum width and height (mask bit 1 / 2 leaves one unbounded); the maxima stay free. */
    public static Modifier sizeIn(Modifier modifier, float minWidth, float minHeight, int mask) {
        // A set bit gives NaN, meaning unbounded, not 0.
        return modifier.then(new SizeElement((mask & 1) != 0 ? Float.NaN : minWidth, (mask & 2) != 0 ? Float.NaN : minHeight,
                Float.NaN, Float.NaN, true));
    }

    /** Height between min and max dp; mask bit 1 leaves min free, bit 2 max. */
    public static Modifier heightIn(Modifier modifier, float min, float max, int mask) {
        return modifier.then(new SizeElement(Float.NaN, (mask & 1) != 0 ? Float.NaN : min, Float.NaN,
                (mask & 2) != 0 ? Float.NaN : max, true));
    }

    /** heightIn under the name some callers use (mostly for a minimum height). */
    public static Modifier minHeight(Modifier modifier, float min, float max, int mask) {
        // Same mask bits as heightIn: a caller that wants only a minimum sets bit 2.
        return heightIn(modifier, min, max, mask);
    }

    /** Width between min and max dp; mask bit 1 leaves min free, bit 2 max. */
    public static Modifier widthIn(Modifier modifier, float min, float max, int mask) {
        return modifier.then(new SizeElement((mask & 1) != 0 ? Float.NaN : min, Float.NaN,
                (mask & 2) != 0 ? Float.NaN : max, Float.NaN, true));
    }

    /** At most max dp wide. */
    public static Modifier maxWidth(Modifier modifier, float max) {
        // Mask 1 leaves the minimum free, so the 0.0f passed here is ignored.
        return widthIn(modifier, 0.0f, max, 1);
    }

    /** The same padding on all four sides. */
    public static Modifier padding(Modifier modifier, float all) {
        return modifier.then(new PaddingElement(all, all, all, all, true));
    }

    /** Horizontal and vertical padding; mask bit 1 / 2 leaves one at 0. */
    public static Modifier padding(Modifier modifier, float horizontal, float vertical, int mask) {
        float h = (mask & 1) != 0 ? 0.0f : horizontal;
        float v = (mask & 2) != 0 ? 0.0f : vertical;
        // Arguments are start, top, end, bottom: horizontal goes to start and end, vertical to top
        // and bottom.
        return modifier.then(new PaddingElement(h, v, h, v, true));
    }

    /** Horizontal and vertical padding, no defaults. */
    public static Modifier paddingSymmetric(Modifier modifier, float horizontal, float vertical) {
        return padding(modifier, horizontal, vertical, 0);
    }

    /** Padding per side (start, top, end, bottom); mask bits 1, 2, 4, 8 leave a side at 0. */
    public static Modifier padding(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return modifier.then(new PaddingElement((mask & 1) != 0 ? 0.0f : start, (mask & 2) != 0 ? 0.0f : top,
                (mask & 4) != 0 ? 0.0f : end, (mask & 8) != 0 ? 0.0f : bottom, true));
    }

    /** Padding from a padding spec (e.g. a scaffold's content padding). */
    public static Modifier padding(Modifier modifier, PaddingSpec padding) {
        return modifier.then(new PaddingElement(padding.start, padding.top, padding.end, padding.bottom, true));
    }
}
