package unnamed;

/**
 * Colour roles of the scheme, the keys that components name their colours by (resolved against a
 * palette by ColorTokens).
 */
public enum ColorSchemeKeyTokens {
    /**
     * Constant order fixes each ordinal, so reordering entries changes any ordinal that is stored
     * or compared.
     */
    Primary, OnPrimary, PrimaryContainer, OnPrimaryContainer,
    Secondary, OnSecondary, SecondaryContainer, OnSecondaryContainer,
    Error, OnError, ErrorContainer, OnErrorContainer,
    Surface, OnSurface, SurfaceVariant, OnSurfaceVariant, SurfaceContainer, SurfaceContainerHigh,
    SurfaceContainerHighest, InverseSurface, InverseOnSurface, Outline, OutlineVariant, Scrim
}
