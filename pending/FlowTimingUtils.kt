/*
 * Holds shared clock, ticker and scheduler instances plus two helpers. sampleAfterDelay is a
 * hand-written suspend function: it dispatches a ServiceCallCoroutine on the Default dispatcher
 * with a fresh holder, then returns the service's elapsed time for the holder's value as a
 * LongResult. createNode only builds a TimingElement from its arguments.
 */
package unnamed

object FlowTimingUtils {
    val defaultClock = DefaultClock()
    val ticker = LambdaTicker(1)
    val scheduler = DefaultScheduler()

    fun sampleAfterDelay(
        source: ServiceHandle,
        delay: Long,
        completion: ContinuationImplBase,
    ): Any? {
        // Reuse the caller's frame when it is resuming this call.
        val continuation: SampleContinuation
        // A set high bit marks a resumption of this same call. Removing it restores the real
        // label, so a frame resumed at step 1 arrives as Int.MIN_VALUE + 1 and continues as 1.
        if (completion is SampleContinuation && (completion.label and Int.MIN_VALUE) != 0) {
            continuation = completion
            continuation.label -= Int.MIN_VALUE
        } else {
            continuation = SampleContinuation(completion)
        }
        val result = continuation.result
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val service: ServiceHandle?
        val sample: ValueHolder?

        when (continuation.label) {
            0 -> {
                Preconditions.throwOnFailure(result)
                sample = ValueHolder(0)
                val request = ServiceCallCoroutine(source, delay, sample, null, 2)
                // Locals do not survive suspension, so service and sample are saved on the frame
                // and branch 1 reloads them.
                continuation.service = source
                continuation.sample = sample
                continuation.label = 1
                if (source.dispatch(DefaultDispatcher.Default, request, continuation) === suspended) {
                    return suspended
                }
                service = source
            }

            1 -> {
                sample = continuation.sample
                service = continuation.service
                Preconditions.throwOnFailure(result)
            }

            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
        // Both the direct path and the resumed path reach this point with service and sample set,
        // so the non-null assertions hold.
        return LongResult(service!!.elapsed(sample!!.value))
    }

    fun createNode(
        target: TimingTarget,
        config: TimingConfig,
        enabled: Boolean,
        inverted: Boolean,
        source: TimingSource,
    ): ElementFactory = TimingElement(target, config, enabled, inverted, source)
}
