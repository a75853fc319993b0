package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * A coroutine body of the control screen that Java code launches (Coroutines.launch takes it as a
 * Function2 of the scope and the continuation): run() is the body, started on the continuation
 * launch passes. completion is the suspend-lambda shape's own continuation slot: launched tasks get
 * null there; one made with a completion runs on it when invoked without a continuation.
 */
abstract class ControlTask(val viewModel: ControlViewModel, val completion: Continuation<Any?>?) : SuspendFunction2 {
    abstract suspend fun run()

    /**
     * p1, the scope, is unused. The body starts on the caller's thread without dispatch and
     * returns COROUTINE_SUSPENDED or its result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val body: suspend () -> Any? = {
            run()
            Unit
        }
        // p2 or completion must be non-null; casting null to Continuation throws.
        @Suppress("UNCHECKED_CAST")
        return body.startCoroutineUninterceptedOrReturn((p2 ?: completion) as Continuation<Any?>)
    }
}
