package unnamed;

/** The app's status colours: a for something inactive or stopped, b for something active or running. */
public final class i90 {
    public final z32 a;
    public final z32 b;

    public i90(z32 inactive, z32 active) {
        this.a = inactive;
        this.b = active;
    }

    /** The status colours of a palette: surface variant when inactive, primary container when active. */
    public static i90 of(ColorPalette palette) {
        return new i90(new z32(palette.surfaceVariant, palette.onSurfaceVariant),
                new z32(palette.primaryContainer, palette.onPrimaryContainer));
    }
}
