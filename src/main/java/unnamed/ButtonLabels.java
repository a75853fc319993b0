package unnamed;

/** The import buttons' labels of the empty hostlists and presets screens (ActionSlotRenderer's slots). */
public final class ButtonLabels {
    /**
     * These are static final, so they are built once and every composition of these screens shares
     * them.
     */
    public static final ComposableLambdaHolder hostlistsButtonContent = new ComposableLambdaHolder(-1430528001, false, new ActionSlotRenderer(1));
    public static final ComposableLambdaHolder presetsButtonContent = new ComposableLambdaHolder(-1430528025, false, new ActionSlotRenderer(25));

    private ButtonLabels() {
    }
}
