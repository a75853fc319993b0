package unnamed

/**
 * The module data purge as the control screen shows it: idle, awaiting the user's confirmation,
 * running, or finished with its result.
 */
sealed class PurgeState

/**
 * Each state without data is a single object, so it can be compared with == or matched with is.
 */
object PurgeIdle : PurgeState() {
    /**
     * Without this, the object would print as its class name and hash.
     */
    override fun toString(): String = "PurgeIdle"
}

object PurgeConfirm : PurgeState() {
    override fun toString(): String = "PurgeConfirm"
}

object PurgeInProgress : PurgeState() {
    override fun toString(): String = "PurgeInProgress"
}

/**
 * The finished purge: its outcome, whether the service was stopped first, whether a reboot is
 * needed, the diagnostic text, and whether the module version is one that fences its own removal
 * (version code 2010006 or later).
 */
data class PurgeResult(
    @JvmField val outcome: PurgeOutcome,
    @JvmField val targetStopped: Boolean,
    @JvmField val rebootRequired: Boolean,
    @JvmField val diagnostic: String,
    @JvmField val removalFence: Boolean,
) : PurgeState()

