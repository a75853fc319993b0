package unnamed

/**
 * The block a long-press detector runs inside its timeout (kind 1): wait for the pointer to go up
 * or the gesture to be cancelled, in pass; PointerScope.runWithTimeout invokes it with the scope.
 */
class TimeoutBlock(val pass: EventPass?, completion: kotlin.coroutines.Continuation<Any?>?, val kind: Int) : SuspendFunction2 {

    init {
        // Only kind 1 exists; any other kind fails when built, not later when invoked.
        require(kind == 1) { "Unknown timeout block kind $kind" }
    }

    /**
     * The continuation arrives untyped through SuspendFunction2 and is cast unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        GestureSteps.waitForUp(scope, pass, continuation as kotlin.coroutines.Continuation<Any?>)
}
