package unnamed;

/**
 * The operation the DNS screen is busy with: loading the catalog and hosts, applying a
 * selection, or resetting the overlay.
 */
public enum ProgressKind {
    /**
     * One kind covers loading the catalog and the hosts together.
     */
    LOAD,
    APPLY,
    RESET
}
