package unnamed;

/** The theme local under the shrunk material files' name (b); its value is a ThemeValues. */
public final class MaterialThemeLocal {
    /**
     * The same object as ThemeLocals.theme, so both names read the same provided value.
     */
    public static final ThemeSpec b = ThemeLocals.theme;

    private MaterialThemeLocal() {
    }
}
