package unnamed;

/** The colour of a scheme role in the current theme, under the shrunk files' name (e). */
public final class fo {
    private fo() {
    }

    public static long e(eo token, Composer composer) {
        return ColorTokens.resolve(ThemeLocals.current(composer).colorScheme, token);
    }
}
