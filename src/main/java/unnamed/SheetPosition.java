package unnamed;

/** Where a bottom sheet rests: off screen, part way up, or fully up. */
public enum SheetPosition {
    /**
     * The order matters: settle steps through the ordinals, with Hidden lowest and Expanded
     * highest.
     */
    Hidden, PartiallyExpanded, Expanded
}
