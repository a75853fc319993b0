package unnamed;

/**
 * Modifier helpers the screens call: padding (all sides, symmetric, from a padding spec),
 * filling the parent's width, and the tween spec of animations.
 */
public final class Modifiers {
    /** fillMaxWidth(). */
    public static final FillModifier fillWidth = SizeModifiers.fillWidth;

    private Modifiers() {
    }

    public static Modifier padding(Modifier modifier, float all) {
        return SizeModifiers.padding(modifier, all);
    }

    public static Modifier padding(Modifier modifier, PaddingSpec padding) {
        return SizeModifiers.padding(modifier, padding);
    }

    public static Modifier paddingSymmetric(Modifier modifier, float horizontal, float vertical) {
        return SizeModifiers.paddingSymmetric(modifier, horizontal, vertical);
    }

    /**
     * tween(durationMillis) with the default-argument mask: bit 2 leaves the delay at 0, bit 4 the
     * easing at the standard curve.
     */
    public static TweenSpec tweenSpec(int durationMillis, int mask, Easing easing) {
        // The delay is always 0, whatever the mask holds. For example, tweenSpec(300, 4, custom)
        // still uses the default easing, and so does a null easing.
        return new TweenSpec(durationMillis, 0, (mask & 4) != 0 || easing == null ? Easings.DEFAULT : easing);
    }
}
