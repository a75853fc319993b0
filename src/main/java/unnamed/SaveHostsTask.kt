package unnamed

import kotlin.coroutines.Continuation

/**
 * The raw hosts editor's save (kind 4), run by PrivilegedExecutor (one change at a time, refused
 * while a module update or removal is pending): writes the draft over the module's hosts file only
 * while the file still holds the editor's baseline, reads it back, and puts the old file back when
 * the write or the read-back fails.
 */
class SaveHostsTask(
    private val target: HostsEditorViewModel,
    private val draft: String?,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(continuation: Any?): Any? {
        // Kind 4 is the only kind this class runs.
        if (kind != 4) throw IllegalArgumentException("SaveHostsTask has no kind $kind")
        val manager = target.hostsManager
        // A null draft, invalid text or an unavailable target fails before anything is written, so
        // no restore is needed.
        val text = draft ?: return HostsSaveFailed
        if (!manager.isValidHosts(text)) return HostsSaveFailed
        val file = manager.resolveTarget()
        if (file == HostsTargetUnavailable) return HostsSaveFailed
        // With no baseline there is nothing to compare the file against, so the save is refused as
        // a changed source.
        val baseline = target.baseline ?: return HostsSourceChanged
        // The baseline is passed so the write is refused (Denied) when the file no longer holds
        // it.
        return when (manager.writeHosts(file, baseline, text)) {
            HostsWriteSuccess -> {
                val back = manager.readHosts(file)
                when {
                    // The read-back must equal the draft exactly. If it does not, a successful
                    // restore still reports a failed save, while a failed restore reports
                    // RollbackFailed.
                    back == text -> HostsSaved(back)
                    manager.restore(file) -> HostsSaveFailed
                    else -> HostsRollbackFailed
                }
            }
            // Denied means nothing was written, so nothing is restored.
            HostsWriteDenied -> HostsSourceChanged
            HostsWriteFailed -> if (manager.restore(file)) HostsSaveFailed else HostsRollbackFailed
        }
    }
}
