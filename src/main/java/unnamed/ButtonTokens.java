package unnamed;

/** Button measurements (dp): the space between a button's edge and its label on either side. */
public final class ButtonTokens {
    /**
     * Start and end match; changing only one makes the space on either side of the label uneven.
     */
    public static final float buttonStartPadding = 24.0F;
    public static final float buttonEndPadding = 24.0F;

    private ButtonTokens() {
    }
}
