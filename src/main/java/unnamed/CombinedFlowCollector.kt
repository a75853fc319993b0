/*
 * Implements ValueCollector.emit in five ways chosen by variant, and first, second and third mean
 * something different in each variant. Variant 0 cancels and awaits the previous job held in a
 * FileRef before launching a new one. Variant 1 writes a computed Boolean into a state, and
 * variant 2 drops values while a predicate holds. Variant 3 reacts to item events only when a list
 * has several entries, and variant 4, built by the secondary constructor, emits through a context
 * switch. Suspending variants keep their progress in a continuation object whose label selects
 * where to resume.
 */
package unnamed

/** Коллектор потока, поведение которого задаётся полем variant. */
class CombinedFlowCollector(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val variant: Int
) : ValueCollector {

    /**
     * Sets variant 4 and stores the context, its thread context elements and a ListOwner wrapping
     * the downstream collector.
     */
    constructor(collector: ValueCollector, context: kotlin.coroutines.CoroutineContext) :
        this(context, ThreadContextUtils.threadContextElements(context), ListOwner(collector, null, 17), 4)

    override fun emit(value: Any?, continuation: CoroutineContinuation): Any? {
        val unit = UnitValue.INSTANCE
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (variant) {
            0 -> {
                // Отменяет предыдущую задачу, ждёт её завершения и запускает новую.
                val ref = first as FileRef
                // A continuation of this type with its sign bit set is one being resumed, so the
                // bit is cleared and the object is reused; otherwise a new one wraps the caller's
                // continuation.
                val n: StateContinuation = if (continuation is StateContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                    continuation.label -= Int.MIN_VALUE
                    continuation
                } else {
                    StateContinuation(this, continuation)
                }
                val stateResult = n.result
                val label = n.label
                var current = value
                if (label != 0) {
                    if (label != 1) {
                        ErrorReporter.report("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    current = n.savedValue
                    Preconditions.checkResult(stateResult)
                } else {
                    Preconditions.checkResult(stateResult)
                    val jobField = ref.value as kotlinx.coroutines.Job?
                    if (jobField != null) {
                        jobField.cancel(ErrorPolicy())
                        // The value is saved before suspending because on resume it is read back
                        // from the continuation rather than from the argument.
                        n.savedValue = value
                        n.label = 1
                        if (jobField.await(n) === suspended) return suspended
                    }
                }
                val scope = second as kotlinx.coroutines.CoroutineScope
                val block = ValueBlockCoroutine(third as SuspendFunction2, current, scope, null, 1)
                // UNDISPATCHED starts the block on the current thread up to its first suspension;
                // the new job is stored so that the next value can cancel it.
                ref.value = Coroutines.launch(scope, null, kotlinx.coroutines.CoroutineStart.UNDISPATCHED, block, 1)
                return unit
            }

            1 -> {
                val booleanValue = value as Boolean
                // A false value stores false without calling the function; true stores the
                // function's Boolean result for the owner's snapshot and the current state value.
                val kn = second as NullableState
                (first as MutableValueState).setValue(
                    if (booleanValue) ((third as StateHolder).getValue() as SuspendFunction2).invoke(kn.owner.snapshot(), kn.state.getValue()) as Boolean
                    else false
                )
                return unit
            }

            2 -> {
                // Пропускает значения, пока предикат истинен, затем передаёт все дальше.
                val hb: ValueContinuation = if (continuation is ValueContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                    continuation.label -= Int.MIN_VALUE
                    continuation
                } else {
                    ValueContinuation(this, continuation)
                }
                var stepResult = hb.result
                val label = hb.label
                var self: CombinedFlowCollector = this
                var current = value
                if (label != 0) {
                    if (label == 1) {
                        Preconditions.checkResult(stepResult)
                        return unit
                    }
                    if (label != 2) {
                        if (label != 3) {
                            ErrorReporter.report("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        Preconditions.checkResult(stepResult)
                        return unit
                    }
                    current = hb.savedValue
                    self = hb.owner
                    Preconditions.checkResult(stepResult)
                } else {
                    Preconditions.checkResult(stepResult)
                    // Once the flag is set, the predicate is no longer consulted and every later
                    // value goes straight downstream. For example, with predicate x < 3 and input
                    // 1, 2, 5, 1, the values 1 and 2 are dropped, 5 sets the flag and is emitted,
                    // and the final 1 is emitted here.
                    if ((first as BooleanHolder).value) {
                        val collector = second as ValueCollector
                        hb.label = 1
                        if (collector.emit(value, hb) === suspended) return suspended
                        return unit
                    }
                    val predicate = third as AsyncPredicate
                    hb.owner = this
                    hb.savedValue = value
                    hb.label = 2
                    stepResult = predicate.invoke(value, hb)
                    if (stepResult === suspended) return suspended
                }
                // The first value for which the predicate returns false flips the flag, and this
                // happens before emitting, so later values take the fast path even if this emit
                // suspends.
                if (!(stepResult as Boolean)) {
                    (self.first as BooleanHolder).value = true
                    val collector = self.second as ValueCollector
                    hb.owner = null
                    hb.savedValue = null
                    hb.label = 3
                    if (collector.emit(current, hb) === suspended) return suspended
                }
                return unit
            }

            3 -> {
                val event = value as ItemEvent
                // With an empty list or a single entry the event is ignored; from two entries on,
                // second is set to true and the payload is handled.
                if (((first as StateHolder).getValue() as List<*>).size > 1) {
                    (second as StateHolder).setValue(true)
                    (third as ItemHandler).handle(event.payload)
                }
                return unit
            }

            else -> {
                // The result is passed on only when it is the suspend marker; any completed value
                // is replaced by Unit.
                val mapped = KotlinHelpers.withContextUndispatched(first as kotlin.coroutines.CoroutineContext, value, second, third as ListOwner, continuation)
                return if (mapped === suspended) mapped else unit
            }
        }
    }
}
