package unnamed;

/**
 * The one dialog the control screen shows at a time; its name is persisted (control_dialog_kind)
 * so the dialog comes back after the process ends.
 */
public enum DialogKind {
    UPDATE,
    ERROR,
    FULL_ROLLBACK_CONFIRM,
    FULL_ROLLBACK_RESULT,
    MODULE_PURGE_CONFIRM,
    MODULE_PURGE_RESULT
}
