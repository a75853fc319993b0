package unnamed

// The message of a task outcome, as DnsHostsUpdateCoroutine.kt asks for it.

/** The reason of a TaskFailed, or null for any other outcome. */
fun taskErrorMessage(outcome: Any): String? = (outcome as? TaskFailed)?.message
