package unnamed

/** The task did not finish; message says why, for the screen's status line. */
data class TaskFailed(@JvmField val message: String) : TaskOutcome()
