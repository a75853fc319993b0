package unnamed;

/**
 * Size modifiers under the shrunk files' names: a fill the width, b fill the height, c fill both;
 * h a square of size dp, i width by height dp, m at most max dp wide.
 */
public final class SizeModifierAliases {
    /**
     * These are the same instances as in SizeModifiers, not copies.
     */
    public static final FillModifier a = SizeModifiers.fillWidth;
    public static final FillModifier b = SizeModifiers.fillHeight;
    public static final FillModifier c = SizeModifiers.fillMaxSize;

    private SizeModifierAliases() {
    }

    public static Modifier h(Modifier modifier, float size) {
        return SizeModifiers.size(modifier, size);
    }

    public static Modifier i(Modifier modifier, float width, float height) {
        return SizeModifiers.size(modifier, width, height);
    }

    /**
     * Only a maximum is set; the minimum stays free.
     */
    public static Modifier m(Modifier modifier, float max) {
        return SizeModifiers.maxWidth(modifier, max);
    }
}
