package unnamed;

/** The local of the app's status colours (c); by default those of the app's light palette. */
public final class j90 {
    public static final StaticLocal c = new StaticLocal(() -> i90.of(ColorPalette.light()));

    private j90() {
    }
}
