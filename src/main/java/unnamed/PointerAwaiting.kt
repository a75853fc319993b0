package unnamed

/**
 * Waiting for a pointer change as the tap detectors call it: awaitChange is awaitFirstDown with its
 * defaults (an unconsumed down in the Main pass).
 */
object PointerAwaiting {
    /**
     * mask does not reach awaitFirstDown; the unconsumed requirement and the Main pass are fixed.
     */
    @JvmStatic
    fun awaitChange(scope: Any?, continuation: kotlin.coroutines.Continuation<Any?>, mask: Int): Any? =
        GestureSteps.awaitFirstDown(scope, true, EventPass.Main, continuation)
}
