package unnamed;

/** Type roles of the theme's typography that component tokens name. */
public enum TypographyRole {
    /**
     * fromToken has cases only for TitleMedium and DisplaySmall, so any other role resolves to
     * labelLarge.
     */
    TitleMedium, DisplaySmall, LabelLarge
}
