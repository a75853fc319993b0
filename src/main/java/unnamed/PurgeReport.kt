package unnamed

/**
 * How a module data purge ended: its outcome, whether the service was stopped first, the step that
 * failed, the cleanup of the module's data (null when it ran cleanly), an error of the whole
 * operation and the commands' output.
 */
class PurgeReport(
    val outcome: PurgeOutcome,
    val targetStopped: Boolean,
    val step: OperationStep?,
    val cleanup: OperationStep?,
    val error: String?,
    val output: CommandOutput?,
) {
    /**
     * Only COMPLETED counts; BLOCKED and FAILED are both unsuccessful.
     */
    fun isSuccessful(): Boolean = outcome == PurgeOutcome.COMPLETED

    /**
     * error and output are left out, so the commands' output never appears in this text.
     */
    override fun toString(): String = "PurgeReport(outcome=$outcome, targetStopped=$targetStopped, step=$step, cleanup=$cleanup)"
}
