package unnamed;

/** The colour of a scheme role in the current theme, under the shrunk files' name (e). */
public final class ThemeColorLookup {
    private ThemeColorLookup() {
    }

    /**
     * This reads the theme nearest this point in the composition, so a nested provider's scheme
     * wins over the default.
     */
    public static long e(ColorSchemeKeyTokens token, Composer composer) {
        return ColorTokens.resolve(ThemeLocals.current(composer).colorScheme, token);
    }
}
