package unnamed

import com.zapret2.app.R
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The DNS reset that the DNS screen's reset confirm launches on HostsViewModel's scope (the first
 * commit's MultiTaskCoroutine case 2 with the reset body of SuspendTask case 18): through
 * PrivilegedExecutor (one change at a time, refused while a module update or removal is pending)
 * it removes the managed block from the module's hosts file and then the saved preset and
 * selections (dns_preset_index, selected_dns, selected_direct), putting the hosts file back when
 * the settings could not be removed. The outcome goes to updateState with the reset texts; the
 * gate's refusal is "blocked", any other error "failed".
 */
class DnsResetCoroutine(
    private val owner: HostsViewModel,
    private val completion: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val body: suspend () -> Unit = { reset() }
        @Suppress("UNCHECKED_CAST")
        return body.startCoroutineUninterceptedOrReturn((continuation ?: completion) as Continuation<Unit>)
    }

    private suspend fun reset() {
        val task: suspend () -> Any? = { resetHosts(owner.hostsManager) }
        val outcome: HostsStatus = try {
            // Suspends until the executor has run task; its result must be a HostsStatus.
            suspendCoroutineUninterceptedOrReturn<Any?> { frame ->
                @Suppress("UNCHECKED_CAST")
                PrivilegedExecutor.execute(task as Function1<*, *>, frame)
            } as HostsStatus
        } catch (e: AccessBlockedException) {
            // The gate's refusal is caught before the general Exception, so it reports blocked
            // rather than failed.
            ActionBlocked
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the reset stops with its scope.
            throw e
        } catch (e: Exception) {
            ActionFailed
        }
        // The texts in order: applied, saved with reboot, failed, blocked.
        owner.updateState(outcome, R.string.dns_reset_applied, R.string.dns_reset_saved_reboot,
            R.string.dns_reset_failed, R.string.dns_reset_blocked, true)
    }

    /** The reset itself, on the executor's IO thread. */
    private suspend fun resetHosts(manager: HostsManager): HostsStatus {
        val target = manager.resolveTarget()
        // With no target or an unreadable file it fails before anything is changed.
        if (target == HostsTargetUnavailable) return ActionFailed
        val content = manager.readHosts(target) ?: return ActionFailed
        val range = TextSettingsParser.parseZapretHostsBlock(content)
        // written records whether this run changed the file, so a rollback only happens when it
        // did.
        val written = range != null
        // Without a managed block the file is left alone and only the saved settings are removed.
        if (range != null) {
            // The block goes with the line breaks around it; the text before and after is kept.
            val cleared = TextSettingsParser.joinLines(
                content.substring(0, range.start).trimEnd('\r', '\n'),
                content.substring(range.end + 1).trimStart('\r', '\n'),
            )
            // A denied write returns at once; any other failure restores the file and reports
            // DnsRollbackFailed if that also fails.
            when (manager.writeHosts(target, content, cleared)) {
                HostsWriteSuccess -> Unit
                HostsWriteDenied -> return DnsWriteDenied
                else -> return if (manager.restore(target)) ActionFailed else DnsRollbackFailed
            }
        }
        val removed = try {
            TaskRunner.execute(TaskKind.MUTATION, false, false) { SettingsWriter.remove(KEYS) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A thrown error counts as a failed removal.
            null
        }
        // Only the TaskSucceeded object itself counts as success.
        if (removed !== TaskSucceeded) {
            // The saved choices would still name the block: the hosts file is put back.
            if (written && !manager.restore(target)) return DnsRollbackFailed
            // The task's own message is shown when it has one; otherwise it is a plain failure.
            val message = if (removed != null) taskErrorMessage(removed) else null
            return if (message != null) DnsApplyError(message) else ActionFailed
        }
        // A failed status read does not undo the reset; it reports HostsStatusUnknown.
        val status = try {
            manager.readStatus()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            HostsStatusUnknown
        }
        return owner.completeApply(status)
    }

    private companion object {
        /**
         * The three keys are removed together in one mutation task.
         */
        val KEYS = listOf("dns_preset_index", "selected_dns", "selected_direct")
    }
}
