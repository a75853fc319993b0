package unnamed;

/**
 * Shared pieces of the app's screens: the retry button's label (refresh icon, gap, "Retry"; one
 * of ActionSlotRenderer's slots) and the typography role of small labels.
 */
public final class CloseUtils {
    /** Content of the retry buttons: icon, 8 dp gap and the retry label. */
    public static final ComposableLambdaHolder retryButtonContent = new ComposableLambdaHolder(-1430528003, false, new ActionSlotRenderer(3));
    /** Labels are set in the large label style. */
    public static final TypographyRole labelTypographyToken = TypographyRole.LabelLarge;

    private CloseUtils() {
    }
}
