/*
 * Maps each colour-scheme role token to the matching field of a given palette, so a caller holding
 * only a role can get its colour; the result is the palette field's long, returned unchanged.
 */
package unnamed;

/**
 * Looks up the colour of a role in a palette.
 */
public final class ColorTokens {
    private ColorTokens() {
    }

    /**
     * This is a plain field read, so the same palette and token always give the same long, and
     * nothing in the palette is computed or altered here.
     */
    public static long resolve(ColorPalette palette, ColorSchemeKeyTokens token) {
        switch (token) {
            case Primary: return palette.primary;
            case OnPrimary: return palette.onPrimary;
            case PrimaryContainer: return palette.primaryContainer;
            case OnPrimaryContainer: return palette.onPrimaryContainer;
            case Secondary: return palette.secondary;
            case OnSecondary: return palette.onSecondary;
            case SecondaryContainer: return palette.secondaryContainer;
            case OnSecondaryContainer: return palette.onSecondaryContainer;
            case Error: return palette.error;
            case OnError: return palette.onError;
            case ErrorContainer: return palette.errorContainer;
            case OnErrorContainer: return palette.onErrorContainer;
            case Surface: return palette.surface;
            case OnSurface: return palette.onSurface;
            case SurfaceVariant: return palette.surfaceVariant;
            case OnSurfaceVariant: return palette.onSurfaceVariant;
            case SurfaceContainer: return palette.surfaceContainer;
            case SurfaceContainerHigh: return palette.surfaceContainerHigh;
            case SurfaceContainerHighest: return palette.surfaceContainerHighest;
            case InverseSurface: return palette.inverseSurface;
            case InverseOnSurface: return palette.inverseOnSurface;
            case Outline: return palette.outline;
            case OutlineVariant: return palette.outlineVariant;
            case Scrim: return palette.scrim;
            // Any token without a case above ends here and throws instead of falling back to a
            // colour; a null token throws NullPointerException at the switch before any case is
            // tried.
            default: throw new IllegalArgumentException("no colour for " + token);
        }
    }
}
