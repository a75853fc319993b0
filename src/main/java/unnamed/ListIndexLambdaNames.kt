package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job

// The names under which ListIndexLambda knows a lazy list's items, its state and its scroll.

/** A lazy list's items as the index lookups read them (LazyListBuilder is one). */
interface ItemList {
    fun getItemCount(): Int
    /**
     * The index must be within 0 until getItemCount().
     */
    fun getKey(index: Int): Any
}

/** A lazy list's state for its index lookups: the provider of its current ItemList and the scope its scrolls run in. */
abstract class ListStateHolder(@JvmField val itemProvider: Function0<Any?>) {
    abstract fun getScope(): CoroutineScope

    /** Scrolls the list to the item of index. */
    abstract suspend fun scrollToIndex(index: Int)
}

/** The block launched by a scroll to an index: the holder's list scrolls to it. */
class ScrollToIndexAction(
    private val owner: ListStateHolder,
    private val index: Int,
    private val completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") arity: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        // The scroll runs inside the launched coroutine, on the scope the launch was given.
        val body: suspend () -> Unit = { owner.scrollToIndex(index) }
        @Suppress("UNCHECKED_CAST")
        return body.startCoroutineUninterceptedOrReturn((continuation ?: completion) as Continuation<Unit>)
    }
}

/** The failed bounds check of a scroll, as ErrorReporter.fail reports it. */
object ScrollChecks {
    @JvmStatic
    fun fail(message: String) = ErrorReporter.fail(message)
}

/** Coroutines.launch under the name ListIndexLambda calls it. */
object TaskLauncher {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<Any?, Any?, Any?>, mask: Int): Job =
        Coroutines.launch(scope, context, start, block, mask)
}
