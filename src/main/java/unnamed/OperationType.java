/*
 * Enumerates update, error, and the confirm and result steps of full rollback and module purge.
 */
package unnamed;

public enum OperationType {
    UPDATE,
    ERROR,
    FULL_ROLLBACK_CONFIRM,
    FULL_ROLLBACK_RESULT,
    MODULE_PURGE_CONFIRM,
    MODULE_PURGE_RESULT
}
