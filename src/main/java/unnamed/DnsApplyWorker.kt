package unnamed

import java.util.LinkedHashSet
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The task DnsApplyCoroutine runs through PrivilegedExecutor (one change at a time on the IO
 * dispatcher, refused while a module update or removal is pending): the apply itself
 * (DnsHostsUpdateCoroutine) for the preset at presetIndex and the chosen services, giving its
 * DnsApplyResult.
 */
class DnsApplyWorker(
    private val presetIndex: Int,
    private val completion: Continuation<*>?,
    private val owner: HostsViewModel,
    private val catalog: HostsIniData,
    private val selectedDns: LinkedHashSet<*>,
    private val selectedDirect: LinkedHashSet<*>,
) : Function1<Any?, Any?> {

    /**
     * The continuation passed in is preferred; completion is used only when it is null.
     */
    override fun invoke(continuation: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val frame = (continuation ?: completion) as Continuation<Any>
        @Suppress("UNCHECKED_CAST")
        val body: suspend () -> Any = {
            DnsHostsUpdateCoroutine(
                presetIndex, owner, catalog,
                selectedDns as LinkedHashSet<String>, selectedDirect as LinkedHashSet<String>,
            ).invoke(CoroutineScope(frame.context))
        }
        // May return COROUTINE_SUSPENDED; the result then arrives at frame.
        return body.startCoroutineUninterceptedOrReturn(frame)
    }
}
