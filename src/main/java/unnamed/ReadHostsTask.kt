package unnamed

import kotlin.coroutines.Continuation

/**
 * The raw hosts editor's read (kind 1), run on the IO dispatcher by HostsEditorContinuation: the
 * module's hosts file as exact text. Root or shell failures throw, so the editor can tell a
 * missing root grant from a failed read.
 */
class ReadHostsTask(
    private val target: HostsEditorViewModel,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        // Only kind 1 exists; any other kind fails at once.
        if (kind != 1) throw IllegalArgumentException("ReadHostsTask has no kind $kind")
        val manager = target.hostsManager
        val file = manager.resolveTarget()
        // A missing file throws instead of giving empty text, so the editor never shows an absent
        // file as an empty one.
        if (file == HostsTargetUnavailable) throw java.io.IOException("the module's hosts file is not there")
        // A null from readHosts means the read failed; it throws as well.
        return manager.readHosts(file) ?: throw java.io.IOException("reading the module's hosts file failed")
    }
}
