package unnamed

import com.zapret2.app.R
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the strategy catalog for one profile (ProfileScopeAction kind 1), launched with busy held
 * and the STRATEGY_CATALOG phase shown: the strategies the presets use for the profile's kind of
 * traffic, read off the main thread. The state then holds the scope and its catalog (or an I/O
 * message), the phase is cleared and busy released.
 */
class ProfileCatalogTask(
    val owner: ProfilesViewModel,
    val scope: ProfileScope,
    val index: Int,
    completion: Continuation?,
) : SuspendFunction2 {
    override fun invoke(p1: Any?, p2: Any?): Any? = ::load.startCoroutineUninterceptedOrReturn(p2 as Continuation)

    private suspend fun load() {
        var catalog: List<String>? = null
        try {
            catalog = withContext(Dispatchers.IO) { owner.repository.catalog(scope) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            catalog = null
        } finally {
            // A null catalog comes from a failed read. It becomes the I/O message with an empty
            // list.
            val message = if (catalog == null) ResourceErrorMessage(R.string.profiles_io_failed) else null
            while (true) {
                // Retries until the copy is written over the same state it was made from.
                val prev = owner.state.value as ProfilesState
                val source = prev.source
                // Follows the profile now at index. Keeps the selected label when that index is
                // gone.
                val label = source?.entries?.getOrNull(index)?.label ?: prev.selectedLabel
                // Phase, message, catalog and the selection change; source, loadFailed and the
                // selector lists stay.
                val next = ProfilesState.copy(prev, null, null, false, message, scope, catalog ?: emptyList<String>(),
                    index, label, null, null, 773)
                if (owner.state.compareAndSet(prev, next)) break
            }
            // Released before loadIfScheduled, so a load requested meanwhile can start now.
            owner.busy.set(false)
            owner.loadIfScheduled()
        }
    }
}
