package unnamed;

/** The theme local under the shrunk material files' name (b); its value is a ThemeValues. */
public final class u21 {
    public static final ThemeSpec b = ThemeLocals.theme;

    private u21() {
    }
}
