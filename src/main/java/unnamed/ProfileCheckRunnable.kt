package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The save of ProfilesViewModel.runSave, launched with busy held and the SAVE phase shown: action
 * turns the profiles as read into the config to write; the repository writes it (off the main
 * thread) and the outcome becomes the screen's message. The phase is cleared and busy released
 * whatever happens; after an outcome of SUCCESS_STATES the profiles are read again.
 */
class ProfileCheckRunnable(
    val action: SuspendFunction2,
    val source: ProfileSource,
    val owner: ProfilesViewModel,
    completion: Continuation?,
) : SuspendFunction2 {
    override fun invoke(p1: Any?, p2: Any?): Any? = ::save.startCoroutineUninterceptedOrReturn(p2 as Continuation)

    private suspend fun save() {
        // Stays IoFailedStatus when action, the cast or the save throws.
        var status: SaveStatus = IoFailedStatus
        try {
            // action gives the config at once or suspends. A result other than a StrategyConfig
            // fails the cast and reports an I/O failure.
            val config = suspendCoroutineUninterceptedOrReturn<Any?> { action.invoke(source, it) } as StrategyConfig
            // source goes along so the repository can tell from its fingerprint whether the file
            // changed since it was read.
            status = withContext(Dispatchers.IO) { owner.repository.save(source, config, owner.timeoutMillis) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            status = IoFailedStatus
        } finally {
            val message = ProfilesViewModel.toStatusMessage(owner, status)
            // Retries until the copy lands on the state it was made from.
            while (true) {
                val prev = owner.state.value as ProfilesState
                // Only the phase and the message change (bits 1 and 3 clear in the keep mask).
                if (owner.state.compareAndSet(prev, ProfilesState.copy(prev, null, null, false, message, null, null, null, null, null, null, 1013))) break
            }
            owner.busy.set(false)
            // Only a successful save schedules a reload; otherwise the profiles shown stay as
            // read.
            if (status.outcome in ProfilesViewModel.SUCCESS_STATES) owner.scheduled = true
            owner.loadIfScheduled()
        }
    }
}
