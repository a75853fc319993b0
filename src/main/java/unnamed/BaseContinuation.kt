package unnamed

import java.io.Serializable
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/**
 * The base of the hand-written coroutine state machines: a continuation that runs invokeSuspend
 * when it is resumed and hands the outcome on to its completion, as compiled suspend functions do.
 * Results travel in kotlin's raw form: the value, or a failure that throwOnFailure rethrows.
 */
abstract class BaseContinuation(@JvmField val completion: kotlin.coroutines.Continuation<Any?>?) :
    kotlin.coroutines.Continuation<Any?>, Serializable {
    @Transient
    private var intercepted: kotlin.coroutines.Continuation<Any?>? = null

    private var ownContext: CoroutineContext? = null

    /** A frame that runs in the given context rather than its completion's. */
    constructor(completion: kotlin.coroutines.Continuation<Any?>?, context: CoroutineContext?) : this(completion) {
        ownContext = context
    }

    abstract fun invokeSuspend(result: Any?): Any?

    override val context: CoroutineContext
        get() = ownContext ?: completion!!.context

    /** This continuation wrapped by its context's dispatcher: what a library suspend call gets. */
    fun intercepted(): kotlin.coroutines.Continuation<Any?> =
        intercepted ?: (context[ContinuationInterceptor]?.interceptContinuation(this) ?: this).also { intercepted = it }

    override fun resumeWith(result: Result<Any?>) {
        val failure = result.exceptionOrNull()
        // A failure is wrapped by CoreUtils.failure, so one slot carries either the value or the
        // exception down the chain.
        var outcome: Any? = if (failure != null) CoreUtils.failure(failure) else result.getOrNull()
        var current = this
        // Walks up the chain of BaseContinuations in a loop rather than by recursion, so a long
        // chain of finished frames does not deepen the stack.
        while (true) {
            val next = current.completion!!
            outcome = try {
                val value = current.invokeSuspend(outcome)
                // A suspended frame will be resumed later; the chain stops here and the completion
                // is not touched.
                if (value === CoroutineSingletons.COROUTINE_SUSPENDED) return
                value
            } catch (e: Throwable) {
                // Any throw becomes the outcome handed to the completion as a failure.
                CoreUtils.failure(e)
            }
            // Each finished frame gives back its dispatcher wrapper before the outcome moves on.
            current.releaseIntercepted()
            if (next is BaseContinuation) {
                current = next
            } else {
                // A completion that is not ours is resumed directly with the raw outcome.
                CoreUtils.resumeRaw(next, outcome)
                return
            }
        }
    }

    private fun releaseIntercepted() {
        val wrapped = intercepted
        // Nothing to release when no wrapper was made or the interceptor returned this frame
        // itself.
        if (wrapped != null && wrapped !== this) {
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(wrapped)
        }
        // Leaves the frame itself in place, so a later intercepted() returns it unwrapped.
        intercepted = this
    }

    companion object {
        /** The continuation that a library suspend function is to resume: dispatched when it is ours. */
        @JvmStatic
        fun forLibrary(continuation: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Any?> {
            @Suppress("UNCHECKED_CAST")
            return if (continuation is BaseContinuation) continuation.intercepted() else continuation as kotlin.coroutines.Continuation<Any?>
        }
    }
}
