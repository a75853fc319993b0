package unnamed;

/**
 * A placeable that is also the measure scope of what it runs (a coordinator): it answers density
 * and direction from its layout node and knows whether it is being placed only to read alignment
 * lines.
 */
public abstract class AlignmentParticipant extends Placeable implements MeasureScope {
    /**
     * True while placed only so alignment lines can be read.
     */
    public boolean isPlacingForAlignment;
    public boolean isShallowPlacing;
    /**
     * One placement scope per participant, created with it and reused for every placement.
     */
    public final PlacementScope placementScope = new PlacementScope();
}
