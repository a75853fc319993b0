package unnamed

/**
 * The full rollback as the control screen shows it: idle, awaiting the user's confirmation,
 * running, or finished with its result.
 */
sealed class RollbackState

/**
 * Fixed names keep logs readable instead of showing the class name and a hash.
 */
object RollbackIdle : RollbackState() {
    override fun toString(): String = "RollbackIdle"
}

/**
 * The dialog is waiting and the rollback has not started yet.
 */
object RollbackConfirm : RollbackState() {
    override fun toString(): String = "RollbackConfirm"
}

object RollbackInProgress : RollbackState() {
    override fun toString(): String = "RollbackInProgress"
}

/** The finished rollback: its outcome, whether the settings were rolled back, whether a reboot is needed, and the diagnostic text. */
data class RollbackResult(
    @JvmField val outcome: RollbackOutcome,
    @JvmField val rolledBack: Boolean,
    @JvmField val rebootRequired: Boolean,
    @JvmField val diagnostic: String,
) : RollbackState()

