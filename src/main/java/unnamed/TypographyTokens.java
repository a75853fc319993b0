package unnamed;

/** Resolves a type role to the style the current theme gives it. */
public final class TypographyTokens {
    private TypographyTokens() {
    }

    public static TypeStyle fromToken(TypographyRole role, Composer composer) {
        // The typography comes from the theme current at the composer, so a nested theme changes
        // the result.
        Typography2 typography = ThemeLocals.current(composer).typography;
        switch (role) {
            case TitleMedium:
                return typography.titleMedium;
            case DisplaySmall:
                return typography.displaySmall;
            // Covers LabelLarge and any role added later without its own case.
            default:
                return typography.labelLarge;
        }
    }
}
