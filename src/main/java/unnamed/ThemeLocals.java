package unnamed;

/**
 * The theme local under the names the screens use; all of them are the same local, whose value is
 * a ThemeValues (which is also the ThemeColors that colour lookups read).
 */
public final class ThemeLocals {
    /**
     * Every name below is this one instance, so providing any of them provides them all.
     */
    public static final ThemeSpec theme = new ThemeSpec();
    public static final ThemeSpec localTheme = theme;
    public static final ThemeSpec THEME = theme;
    public static final ThemeSpec LOCAL_THEME = theme;
    public static final ThemeSpec local = theme;
    public static final ThemeSpec localColors = theme;

    private ThemeLocals() {
    }

    /** The theme in effect at this point of the composition. */
    public static ThemeValues current(Composer composer) {
        // The cast fails with ClassCastException if a provider supplied something other than a
        // ThemeValues.
        return (ThemeValues) composer.consume(theme);
    }
}
