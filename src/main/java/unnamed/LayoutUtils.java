package unnamed;

/**
 * Layout helpers the screens call: padding specs and padding modifiers, chaining modifiers,
 * materializing a chain in the composition, the default arrangements, value equality, and the
 * colour roles of tonal buttons.
 */
public final class LayoutUtils {
    /** Arrangement.Top for columns. */
    public static final Arrangement arrangementTop = Arrangement.TOP;
    /** Arrangement.Start for rows. */
    public static final Arrangement arrangementStart = Arrangement.START;
    /** Tonal button colours: container and content roles, enabled and disabled. */
    public static final ColorSchemeKeyTokens containerToken = ColorSchemeKeyTokens.SecondaryContainer;
    /**
     * Both disabled roles are OnSurface, so disabled container and content share a colour role.
     */
    public static final ColorSchemeKeyTokens contentToken = ColorSchemeKeyTokens.OnSecondaryContainer;
    public static final ColorSchemeKeyTokens disabledContainerToken = ColorSchemeKeyTokens.OnSurface;
    public static final ColorSchemeKeyTokens disabledContentToken = ColorSchemeKeyTokens.OnSurface;

    private LayoutUtils() {
    }

    /** A padding spec (start, top, end, bottom in dp). */
    public static PaddingSpec paddingValues(float start, float top, float end, float bottom) {
        return new PaddingSpec(start, top, end, bottom);
    }

    /** Horizontal and vertical padding; mask bit 1 / 2 leaves one at 0. */
    public static Modifier padding(Modifier modifier, float horizontal, float vertical, int mask) {
        // With mask 0, padding(m, 16, 8, 0) gives 16 dp at start and end and 8 dp at top and
        // bottom.
        return SizeModifiers.padding(modifier, horizontal, vertical, mask);
    }

    /** first followed by second. */
    public static Modifier combine(Modifier first, Modifier second) {
        // Order matters: combine(a, b) and combine(b, a) build different chains.
        return first.then(second);
    }

    /** Padding by a content padding (a scaffold body's). */
    public static Modifier combine(Modifier modifier, PaddingSpec padding) {
        return SizeModifiers.padding(modifier, padding);
    }

    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        // Composed modifiers in the chain are expanded under this composer, so call it during
        // composition at the node's position.
        return ComposedModifier.materialize(composer, modifier);
    }

    public static boolean areEqual(Object first, Object second) {
        return PathUtils.areEqual(first, second);
    }
}
