package unnamed;

/**
 * Bottom sheet drag thresholds (dp): FIRST is how far a drag must carry the sheet before it
 * settles at the next position, SECOND the fling speed (dp per second) that moves it on anyway.
 */
public final class SheetThresholds {
    /**
     * Both are in dp, while settle compares px and px per second.
     */
    public static final float FIRST = 56.0F;
    public static final float SECOND = 125.0F;

    private SheetThresholds() {
    }
}
