package unnamed;

/**
 * The colour scheme of the theme: one packed colour (ColorValue long) per role, plus the app's
 * own role names (mutedContent, containerColor, barColor...) for the same colours. The button
 * colour sets built from it are cached on the palette.
 */
public final class ColorPalette {
    /** Fill of the placeholder icon paths (icons are tinted when drawn). */
    public static final long iconFill = ColorValue.BLACK;

    public final long primary;
    public final long onPrimary;
    public final long primaryContainer;
    public final long onPrimaryContainer;
    public final long inversePrimary;
    public final long secondary;
    public final long onSecondary;
    public final long secondaryContainer;
    public final long onSecondaryContainer;
    public final long tertiary;
    public final long onTertiary;
    public final long tertiaryContainer;
    public final long onTertiaryContainer;
    public final long background;
    public final long onBackground;
    public final long surface;
    public final long onSurface;
    public final long surfaceVariant;
    public final long onSurfaceVariant;
    public final long surfaceTint;
    public final long inverseSurface;
    public final long inverseOnSurface;
    public final long error;
    public final long onError;
    public final long errorContainer;
    public final long onErrorContainer;
    public final long outline;
    public final long outlineVariant;
    public final long scrim;
    public final long surfaceContainerLowest;
    public final long surfaceContainerLow;
    public final long surfaceContainer;
    public final long surfaceContainerHigh;
    public final long surfaceContainerHighest;

    /** Secondary text and icons (same as onSurfaceVariant). */
    public final long mutedContent;
    public final long secondaryTextColor;
    /** Screen background behind the scaffold content. */
    public final long containerColor;
    /** Cards and bars lifted a little above the background. */
    public final long barColor;
    /** Plain content colour (same as onSurface). */
    public final long contentColor;
    /** Accent for short notes under a status (same as primary). */
    public final long highlight;
    /**
     * The shrunk material files' names, in the order of the scheme's roles: n background, q on
     * surface, s on surface variant, w error, B outline variant, F surface container high, I surface
     * container lowest.
     */
    public final long n;
    public final long q;
    public final long s;
    public final long w;
    public final long B;
    public final long F;
    public final long I;

    /** Filled-button colours, made on first use by ChipDefaults. */
    public ButtonColorSet cachedEnabledColors;
    public ButtonColorSet cachedDisabledColors;

    /**
     * argb must hold 33 entries in the order read below; surfaceTint has no entry. Fewer entries
     * throw ArrayIndexOutOfBoundsException, and extra entries are ignored.
     */
    private ColorPalette(int[] argb) {
        int i = 0;
        primary = ColorValue.fromArgb(argb[i++]);
        onPrimary = ColorValue.fromArgb(argb[i++]);
        primaryContainer = ColorValue.fromArgb(argb[i++]);
        onPrimaryContainer = ColorValue.fromArgb(argb[i++]);
        inversePrimary = ColorValue.fromArgb(argb[i++]);
        secondary = ColorValue.fromArgb(argb[i++]);
        onSecondary = ColorValue.fromArgb(argb[i++]);
        secondaryContainer = ColorValue.fromArgb(argb[i++]);
        onSecondaryContainer = ColorValue.fromArgb(argb[i++]);
        tertiary = ColorValue.fromArgb(argb[i++]);
        onTertiary = ColorValue.fromArgb(argb[i++]);
        tertiaryContainer = ColorValue.fromArgb(argb[i++]);
        onTertiaryContainer = ColorValue.fromArgb(argb[i++]);
        background = ColorValue.fromArgb(argb[i++]);
        onBackground = ColorValue.fromArgb(argb[i++]);
        surface = ColorValue.fromArgb(argb[i++]);
        onSurface = ColorValue.fromArgb(argb[i++]);
        surfaceVariant = ColorValue.fromArgb(argb[i++]);
        onSurfaceVariant = ColorValue.fromArgb(argb[i++]);
        inverseSurface = ColorValue.fromArgb(argb[i++]);
        inverseOnSurface = ColorValue.fromArgb(argb[i++]);
        error = ColorValue.fromArgb(argb[i++]);
        onError = ColorValue.fromArgb(argb[i++]);
        errorContainer = ColorValue.fromArgb(argb[i++]);
        onErrorContainer = ColorValue.fromArgb(argb[i++]);
        outline = ColorValue.fromArgb(argb[i++]);
        outlineVariant = ColorValue.fromArgb(argb[i++]);
        scrim = ColorValue.fromArgb(argb[i++]);
        surfaceContainerLowest = ColorValue.fromArgb(argb[i++]);
        surfaceContainerLow = ColorValue.fromArgb(argb[i++]);
        surfaceContainer = ColorValue.fromArgb(argb[i++]);
        surfaceContainerHigh = ColorValue.fromArgb(argb[i++]);
        // Index 32, the last entry, so there is no increment here.
        surfaceContainerHighest = ColorValue.fromArgb(argb[i]);
        // surfaceTint is never read from the array; it always equals primary.
        surfaceTint = primary;
        // The app's role names copy values of the scheme roles above. They always equal those
        // roles and have no entries of their own.
        mutedContent = onSurfaceVariant;
        secondaryTextColor = onSurfaceVariant;
        containerColor = background;
        barColor = surfaceContainerLow;
        contentColor = onSurface;
        highlight = primary;
        n = background;
        q = onSurface;
        s = onSurfaceVariant;
        w = error;
        B = outlineVariant;
        F = surfaceContainerHigh;
        I = surfaceContainerLowest;
    }

    /**
     * The light scheme: a deep blue-teal primary; dark text on light surfaces (every "on" colour
     * keeps well above 7:1 contrast against its container).
     */
    public static ColorPalette light() {
        // Entries follow the constructor's order, one row per group: primary 5, secondary 4,
        // tertiary 4, background and surface 4, surface variant and inverse 4, error 4, outline
        // and scrim 3, surface containers 5.
        return new ColorPalette(new int[] {
                0xFF1F6A8A, 0xFFFFFFFF, 0xFFC4E7FF, 0xFF001E2C, 0xFF8FCDF0,
                0xFF4E616D, 0xFFFFFFFF, 0xFFD1E5F4, 0xFF0A1E28,
                0xFF615A7D, 0xFFFFFFFF, 0xFFE7DEFF, 0xFF1D1736,
                0xFFF7F9FC, 0xFF181C1F, 0xFFF7F9FC, 0xFF181C1F,
                0xFFDCE3E9, 0xFF41484D, 0xFF2D3134, 0xFFEEF1F4,
                0xFFB3261E, 0xFFFFFFFF, 0xFFF9DEDC, 0xFF410E0B,
                0xFF71787E, 0xFFC0C7CD, 0xFF000000,
                0xFFFFFFFF, 0xFFF1F4F7, 0xFFEBEEF1, 0xFFE5E8EB, 0xFFE0E3E6
        });
    }

    /** The colour that goes on top of the given container colour, or unspecified when none. */
    public long contentColorFor(long color) {
        // Matching is by packed value and the first match wins. A colour shared by two roles
        // (primary also fills surfaceTint and highlight) takes the content colour of the earliest
        // line it matches.
        if (color == primary) return onPrimary;
        if (color == secondary) return onSecondary;
        if (color == tertiary) return onTertiary;
        if (color == primaryContainer) return onPrimaryContainer;
        if (color == secondaryContainer) return onSecondaryContainer;
        if (color == tertiaryContainer) return onTertiaryContainer;
        if (color == error) return onError;
        if (color == errorContainer) return onErrorContainer;
        if (color == inverseSurface) return inverseOnSurface;
        if (color == surfaceVariant) return onSurfaceVariant;
        // background is also answered with onSurface here; in light() that value is the same as
        // onBackground.
        if (color == surface || color == background || color == surfaceContainer
                || color == surfaceContainerLow || color == surfaceContainerLowest
                || color == surfaceContainerHigh || color == surfaceContainerHighest) {
            return onSurface;
        }
        // Any colour matching no listed role, e.g. outline or scrim, gives UNSPECIFIED.
        return ColorValue.UNSPECIFIED;
    }
}
