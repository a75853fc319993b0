package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The load of ProfilesViewModel.loadIfScheduled, launched with busy held and the LOAD phase shown:
 * reads the profiles of the active config off the main thread. Read, they replace the shown ones
 * and the data is no longer dirty; unreadable, the state says the load failed. Then busy is
 * released and a load requested meanwhile starts.
 */
class ProfileLoadTask(val owner: ProfilesViewModel, completion: Continuation?) : SuspendFunction2 {
    override fun invoke(p1: Any?, p2: Any?): Any? = ::load.startCoroutineUninterceptedOrReturn(p2 as Continuation)

    private suspend fun load() {
        var source: ProfileSource? = null
        try {
            source = withContext(Dispatchers.IO) { owner.repository.load() }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            source = null
        } finally {
            // Only a successful read clears dirty; after a failure the next load still sees it.
            if (source != null) owner.dirty = false
            while (true) {
                val prev = owner.state.value as ProfilesState
                // A failed load keeps the profiles shown before (bit 0 kept), and sets loadFailed. A
                // selection stays only while its position still holds a profile of that name.
                val selected = prev.selectedIndex?.let { source?.entries?.getOrNull(it) }
                val next = if (source == null) {
                    // Failed: the profiles shown before stay and loadFailed is set.
                    ProfilesState.copy(prev, null, null, true, null, null, null, null, null, null, null, 1017)
                } else if (selected != null && selected.label == prev.selectedLabel) {
                    ProfilesState.copy(prev, source, null, false, null, null, null, null, null, null, null, 1016)
                } else {
                    // Otherwise the selection is cleared, and the label becomes empty.
                    ProfilesState.copy(prev, source, null, false, null, null, null, null, "", null, null, 824)
                }
                // Retries until the copy lands on the state it was made from.
                if (owner.state.compareAndSet(prev, next)) break
            }
            owner.busy.set(false)
            owner.loadIfScheduled()
        }
    }
}
