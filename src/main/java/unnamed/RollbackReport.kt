package unnamed

/**
 * How a full rollback ended: its outcome, the step that failed (null when none did), an error of
 * the whole operation, the commands' output and the service status read afterwards.
 */
class RollbackReport(
    val outcome: RollbackOutcome,
    val step: OperationStep?,
    val error: String?,
    val output: CommandOutput?,
    val serviceStatus: ServiceStatus?,
) {
    /** The service's runtime changes are gone: the status afterwards shows it cleanly stopped. */
    fun isRolledBack(): Boolean =
        (outcome == RollbackOutcome.COMPLETED || outcome == RollbackOutcome.COMPLETED_WITH_WARNINGS) &&
            serviceStatus != null && serviceStatus.isStopped()

    /**
     * Only outcome, step and error are printed; the command output and the service status are left
     * out.
     */
    override fun toString(): String = "RollbackReport(outcome=$outcome, step=$step, error=$error)"
}
