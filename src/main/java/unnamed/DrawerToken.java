package unnamed;

/** The kinds of navigation drawer the defaults describe. */
public enum DrawerToken {
    /**
     * Modal is the only kind, so code that switches on a DrawerToken has one case to handle.
     */
    Modal
}
