package unnamed;

/**
 * An indication: the visual answer of a component to its interactions (a press highlight...). a
 * gives the modifier that shows it for the interactions reported by a source.
 */
public interface Indication {
    /**
     * Called with the source whose interactions the returned modifier shows.
     */
    Modifier a(InteractionSource interactionSource);
}
