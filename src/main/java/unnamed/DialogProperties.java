package unnamed;

/**
 * Dialog window properties: whether back and a tap outside dismiss the dialog and whether it takes
 * the platform's default width. g packs the three flags, the key a dialog host rebuilds its
 * window on.
 */
public final class DialogProperties {
    public final boolean dismissOnBackPress;
    public final boolean dismissOnClickOutside;
    public final boolean usePlatformDefaultWidth;
    public final int g;

    public DialogProperties(boolean dismissOnBackPress, boolean dismissOnClickOutside, boolean usePlatformDefaultWidth) {
        this.dismissOnBackPress = dismissOnBackPress;
        this.dismissOnClickOutside = dismissOnClickOutside;
        this.usePlatformDefaultWidth = usePlatformDefaultWidth;
        // One bit per flag (1 back, 2 outside, 4 width). For example, (true, false, true) gives 5.
        this.g = (dismissOnBackPress ? 1 : 0) | (dismissOnClickOutside ? 2 : 0) | (usePlatformDefaultWidth ? 4 : 0);
    }

    /** Back and outside taps dismiss; the platform's default width. */
    public DialogProperties() {
        this(true, true, true);
    }

    @Override
    public boolean equals(Object other) {
        // g encodes the three flags one to one, so this is equal exactly when every flag matches.
        return other instanceof DialogProperties && ((DialogProperties) other).g == g;
    }

    @Override
    public int hashCode() {
        return g;
    }
}
