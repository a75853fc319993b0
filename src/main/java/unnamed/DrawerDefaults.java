package unnamed;

/** Default values of navigation drawers. */
public final class DrawerDefaults {
    /**
     * Drawers use the modal token unless given another.
     */
    public static final DrawerToken token = DrawerToken.Modal;

    private DrawerDefaults() {
    }
}
