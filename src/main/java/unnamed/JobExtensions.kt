package unnamed

import kotlinx.coroutines.Job

/**
 * Job.join as the Kotlin state machines call it, with their frame as the continuation (a Kotlin
 * file cannot pass one to the suspend member): COROUTINE_SUSPENDED while the job runs, else Unit.
 */
fun Job.join(continuation: CoroutineContinuation): Any? = JobWaits.join(this, continuation)

/** The same wait under the name CombinedFlowCollector uses. */
fun Job.await(continuation: CoroutineContinuation): Any? = JobWaits.join(this, continuation)
