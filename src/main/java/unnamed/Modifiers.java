package unnamed;

/**
 * Modifier helpers the screens call: padding (all sides, symmetric, from a padding spec), a
 * fixed height and filling the parent's width.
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

    public static Modifier height(float height) {
        return SizeModifiers.height(EmptyModifier.INSTANCE, height);
    }
}
