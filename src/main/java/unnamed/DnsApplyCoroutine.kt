/*
 * Runs a DnsApplyWorker through PrivilegedExecutor and maps its outcome or failure to a
 * DnsApplyResult. The result goes to HostsViewModel.updateState along with the DNS message
 * strings. invoke creates a fresh copy with the same arguments and runs it. label 0 starts the
 * worker, and label 1 resumes with its result.
 */
package unnamed

import com.zapret2.app.R
import java.util.LinkedHashSet
import java.util.concurrent.CancellationException

/** Запускает воркер применения DNS и передаёт результат во ViewModel. */
class DnsApplyCoroutine(
    val mode: Int,
    completion: CoroutineContinuation?,
    val presenter: HostsViewModel,
    val dnsConfig: HostsIniData,
    val selectedServers: LinkedHashSet<*>,
    val failedServers: LinkedHashSet<*>
) : ContinuationBase(2, completion), SuspendFunction2 {
	var label: Int = 0

	override fun create(completion: CoroutineContinuation, value: Any?): CoroutineContinuation {
        return DnsApplyCoroutine(mode, completion, presenter, dnsConfig, selectedServers, failedServers)
    }

	override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as kotlinx.coroutines.CoroutineScope
        return (create(p2 as CoroutineContinuation, scope) as DnsApplyCoroutine).invokeSuspend(UnitValue.INSTANCE)
    }

	override fun invokeSuspend(result: Any?): Any? {
        var value: Any? = result
        if (label != 0) {
            if (label != 1) {
                ErrorReporter.report("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        } else {
            Preconditions.checkResult(value)
        }
        // Ошибки воркера превращаются в соответствующий результат, отмена пробрасывается дальше.
        val status: DnsApplyResult? = try {
            // The resume check sits inside the try, so anything it throws goes through the same
            // mapping as a worker failure at start.
            if (label == 0) {
                val worker = PrivilegedExecutor
                val task = DnsApplyWorker(mode, null, presenter, dnsConfig, selectedServers, failedServers)
                label = 1
                value = worker.execute(task, this)
                if (value === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
            } else {
                Preconditions.checkResult(value)
            }
            value as DnsApplyResult?
        } catch (e: PreferenceFailure) {
            DnsPreferenceFailureResult.INSTANCE
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            DnsErrorResult.INSTANCE
        }
        presenter.updateState(status, R.string.dns_applied, R.string.dns_saved_reboot, R.string.dns_save_failed, R.string.dns_apply_blocked, false)
        // Only a DnsReloadResult triggers reloading the hosts list, and only after the state
        // update.
        if (status == DnsReloadResult.INSTANCE) presenter.loadHosts()
        return UnitValue.INSTANCE
    }
}
