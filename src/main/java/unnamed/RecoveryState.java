/*
 * Seven named recovery states from IDLE to UNKNOWN, with no behaviour attached.
 */
package unnamed;

public enum RecoveryState {
    IDLE,
    RECOVERED,
    OWNED,
    ACTIVE,
    AMBIGUOUS,
    RECOVERY_FAILED,
    UNKNOWN
}
