package unnamed;

/** The local of the app's status colours (c); by default those of the app's light palette. */
public final class LocalStatusColors {
    /**
     * The default lets readers work with no provider, and then they always get the light colours.
     */
    public static final StaticLocal c = new StaticLocal(() -> StatusColors.of(ColorPalette.light()));

    private LocalStatusColors() {
    }
}
