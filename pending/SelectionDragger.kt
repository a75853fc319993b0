/*
 * A drag handler that queues pointer samples into the selectionState channel and later drains them
 * to drive a drag and report the release velocity. hasVisibleHandles offers each historical sample
 * and the current position of the batch's last event whose axis value is nonzero. The current
 * position is also offered when batch.type is 12. dragSelection feeds the triggering event and the
 * drained backlog to the x and y velocity trackers, runs runDrag, then hands the packed velocity
 * to onStopped. findLastMatch is the drain that collapses the queued events into one.
 */
package unnamed

class SelectionDragger(queue: RequestQueue, config: DragConfig, scope: DragScope) :
    DragHandlerBase(queue, config, scope) {
    var events: ErrorMessage? = null
    val selectionState: EventChannel = Channels.create(Int.MAX_VALUE, 6, null)

    /**
     * Returns true if at least one offer did not fail, or if handled is set; a batch with no
     * events returns handled alone.
     */
    fun hasVisibleHandles(batch: PointerBatch): Boolean {
        val event = CollectionsExt.lastOrNull(batch.events) as ProfileSource?
        var result: Int
        if (event != null) {
            val history = event.history()
            val size = history.size
            val channel: EventSink = selectionState
            val queue: RequestQueue = this.queue
            result = 0
            for (index in 0 until size) {
                val sample = history[index] as HistoricalSample
                // The current position below gets the same xor, so history and current samples are
                // queued in one form.
                val position = sample.position xor -9223372034707292160L
                if (queue.axisValue(queue.toDelta(position)) != 0.0f) {
                    // result latches to 1 once any offer succeeds; a later SendFailure does not
                    // reset it.
                    result = if (channel.offer(ProfileMutationResult(position, sample.uptime, false)) is SendFailure && result == 0) 0 else 1
                }
            }
            val position = event.position xor -9223372034707292160L
            // A final batch queues its position even when the axis value is zero, and only that
            // event carries the final flag true.
            val isFinal = batch.type == 12
            if (queue.axisValue(queue.toDelta(position)) != 0.0f || isFinal) {
                result = if (channel.offer(ProfileMutationResult(position, event.uptime, isFinal)) !is SendFailure || result != 0) 1 else 0
            }
        } else {
            result = 0
        }
        return result != 0 || handled
    }

    companion object {
        @JvmStatic
        fun dragSelection(dragger: SelectionDragger, queue: RequestQueue, event: ProfileMutationResult, continuation: ResumableFrame): Any? {
            val tracker = dragger.velocityTracker
            val frame: DragFrame
            // A frame whose label has the high bit set is being resumed, so the bit is cleared and
            // the frame reused; otherwise a new DragFrame wraps the caller's continuation.
            if (continuation is DragFrame && (continuation.label and Int.MIN_VALUE) != 0) {
                continuation.label -= Int.MIN_VALUE
                frame = continuation
            } else {
                frame = DragFrame(dragger, continuation)
            }
            val outcome = frame.result
            val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
            when (frame.label) {
                0 -> {
                    Preconditions.throwOnFailure(outcome)
                    // merged is a mutable holder passed to DragBlock, so the block sees the event
                    // as combined with any drained backlog.
                    val merged = FileRef(0)
                    merged.value = event
                    val time = event.uptime
                    // x sits in the upper 32 bits of the packed position and y in the lower 32,
                    // each as raw float bits, and both are sampled at the event's uptime.
                    val position = event.position
                    (tracker.xTracker as AxisTracker).addSample(Float.fromBits((position shr 32).toInt()), time)
                    (tracker.yTracker as AxisTracker).addSample(Float.fromBits((position and 4294967295L).toInt()), time)
                    // Queued events are drained and merged into one; that sample also goes to both
                    // trackers and is then merged into the current event.
                    val pending = findLastMatch(dragger.selectionState)
                    if (pending != null) {
                        val pendingTime = pending.uptime
                        val pendingPosition = pending.position
                        (tracker.xTracker as AxisTracker).addSample(Float.fromBits((pendingPosition shr 32).toInt()), pendingTime)
                        (tracker.yTracker as AxisTracker).addSample(Float.fromBits((pendingPosition and 4294967295L).toInt()), pendingTime)
                        merged.value = (merged.value as ProfileMutationResult).merge(pending)
                    }
                    val block = DragBlock(dragger, queue, merged, null, 10)
                    // Label 1 is stored before runDrag so a resume skips straight to the velocity
                    // step below.
                    frame.label = 1
                    if (dragger.runDrag(block, frame) === suspended) {
                        return suspended
                    }
                }

                1 -> {
                    Preconditions.throwOnFailure(outcome)
                }

                2 -> {
                    Preconditions.throwOnFailure(outcome)
                    return Unit
                }

                else -> {
                    ErrorReporter.report("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            val onStopped = dragger.onStopped
            // Both trackers are asked for their velocity with Float.MAX_VALUE, and the two results
            // are packed into one value boxed for onStopped.
            val velocity = VelocityMath.pack(
                (tracker.xTracker as AxisTracker).computeVelocity(Float.MAX_VALUE),
                (tracker.yTracker as AxisTracker).computeVelocity(Float.MAX_VALUE)
            )
            val boxed = AtValue(velocity)
            // Label 2 makes a resume after onStopped return Unit directly.
            frame.label = 2
            if (onStopped.invoke(boxed, frame) === suspended) {
                return suspended
            }
            return Unit
        }

        // Drains the pending events and merges them in order.
        @JvmStatic
        fun findLastMatch(channel: EventChannel): ProfileMutationResult? {
            // Items from the ReceiveStep sequence are folded left, so an empty channel gives null
            // and items a, b, c give a.merge(b).merge(c).
            val step = ReceiveStep(channel, 1)
            var last: ProfileMutationResult? = null
            val iterator = Sequences.iteratorOf(SequenceBlock(step, null, 2))
            while (iterator.hasNext()) {
                var next = iterator.next() as ProfileMutationResult
                if (last != null) next = last.merge(next)
                last = next
            }
            return last
        }
    }
}
