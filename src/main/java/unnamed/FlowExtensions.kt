package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * Flow.collect as the Kotlin state machines call it, with their frame as continuation (a Kotlin
 * file cannot pass one to the suspend member). The collector is a kotlinx FlowCollector or a
 * ValueCollector. COROUTINE_SUSPENDED while the flow runs, then Unit.
 */
fun Flow<*>.collect(collector: Any?, continuation: CoroutineContinuation): Any? =
    FlowCalls.collect(this, collector, continuation)
