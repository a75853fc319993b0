package unnamed;

/**
 * How a module data purge ended; its name is persisted (control_module_purge_outcome). BLOCKED:
 * refused while another root operation ran.
 */
public enum PurgeOutcome {
    /**
     * Names are persisted, so renaming a constant changes what is stored for it.
     */
    COMPLETED,
    FAILED,
    BLOCKED
}
