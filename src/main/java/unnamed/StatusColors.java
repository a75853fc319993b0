package unnamed;

/** The app's status colours: a for something inactive or stopped, b for something active or running. */
public final class StatusColors {
    public final StatusColorPair a;
    public final StatusColorPair b;

    /**
     * Arguments come inactive first, then active, matching fields a and b.
     */
    public StatusColors(StatusColorPair inactive, StatusColorPair active) {
        this.a = inactive;
        this.b = active;
    }

    /** The status colours of a palette: surface variant when inactive, primary container when active. */
    public static StatusColors of(ColorPalette palette) {
        // Each content colour is the on-colour of its container.
        return new StatusColors(new StatusColorPair(palette.surfaceVariant, palette.onSurfaceVariant),
                new StatusColorPair(palette.primaryContainer, palette.onPrimaryContainer));
    }
}
