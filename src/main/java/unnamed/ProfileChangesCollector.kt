package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs for the life of a ProfilesViewModel: each revision of its repository's store (the first
 * at once) marks the profiles dirty, and starts the load the screen asked for, if any.
 */
class ProfileChangesCollector(val owner: ProfilesViewModel, completion: Continuation?) : SuspendFunction2 {
    override fun invoke(p1: Any?, p2: Any?): Any? = ::collect.startCoroutineUninterceptedOrReturn(p2 as Continuation)

    private suspend fun collect() {
        // Every revision counts, the first included, so a requested load follows right after
        // start.
        owner.repository.store.changes.collect(FlowCollector {
            owner.dirty = true
            owner.loadIfScheduled()
        })
    }
}
