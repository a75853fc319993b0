package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.first

/**
 * What a long press on the tooltip box's anchor launches (kind 6): marks the press as held, shows
 * the tooltip, and dismisses it once the press has ended (pressed becomes false).
 */
class PressBlock(
    @JvmField val pressed: MutableUiState,
    @JvmField val target: InteractionTarget,
    completion: kotlin.coroutines.Continuation<Any?>?,
    val kind: Int,
) : SuspendFunction2 {

    init {
        // Only kind 6 exists; any other kind fails at construction.
        require(kind == 6) { "Unknown press block kind $kind" }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<Unit>)

    private suspend fun run() {
        try {
            pressed.updateState(null, true)
            target.show()
        } finally {
            // In finally, so the dismiss also follows a throw from show. It first waits until
            // pressed turns false.
            pressed.first { it == false }
            target.dismiss()
        }
    }
}
