package unnamed;

/** The type roles of the theme as the shrunk material files name them (a component's font token). */
public enum TypographyKeyTokens {
    /**
     * Fifteen roles, from display large down to label small, in the same order as TypeScaleValues.
     */
    DisplayLarge, DisplayMedium, DisplaySmall, HeadlineLarge, HeadlineMedium, HeadlineSmall,
    TitleLarge, TitleMedium, TitleSmall, BodyLarge, BodyMedium, BodySmall, LabelLarge, LabelMedium, LabelSmall
}
