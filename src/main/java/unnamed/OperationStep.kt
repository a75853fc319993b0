package unnamed

/**
 * One step of a root operation (rollback or purge) that did not go as planned: its name, what went
 * wrong, and whether the device must reboot to finish it (a process that would not end).
 */
class OperationStep(val name: String, val error: String?, val rebootRequired: Boolean) {
    /**
     * A missing error prints as "null". rebootRequired is always listed.
     */
    override fun toString(): String = "OperationStep(name=$name, error=$error, rebootRequired=$rebootRequired)"
}
