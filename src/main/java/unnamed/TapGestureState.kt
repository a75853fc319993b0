/*
 * Holds two pointer-gesture coroutine steps selected by constructor. Kind 0 waits for a drag
 * within `timeoutMs` and classifies the outcome as Drag, Up or Cancel. Kind 1 waits for a pointer
 * change whose uptime reaches 40 ms after the source change. The `PointerScope` receiver is kept
 * in `state`, and kind 1 reuses `timeoutMs` to hold its deadline across suspensions.
 */
package unnamed

class TapGestureState : ContinuationBase, SuspendFunction2 {
    val kind: Int
    var label: Int = 0
    val source: Any?
    var state: Any? = null
    /**
     * For kind 0, this is the drag wait timeout. For kind 1, it is overwritten with the absolute
     * uptime deadline before each suspension.
     */
    var timeoutMs: Long = 0L

    constructor(timeoutMs: Long, source: SerializedLong, completion: CoroutineContinuation?) : super(2, completion) {
        this.kind = 0
        this.timeoutMs = timeoutMs
        this.source = source
    }

    constructor(source: PointerChange, completion: CoroutineContinuation?) : super(2, completion) {
        this.kind = 1
        this.source = source
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val he1 = p1 as PointerScope
        val qt1 = p2 as CoroutineContinuation
        return (create(qt1, he1) as TapGestureState).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun create(completion: CoroutineContinuation, state: Any?): CoroutineContinuation {
        when (kind) {
            // `create` copies the configuration and stores the receiver in `state`, where
            // `invokeSuspend` reads it back as the `PointerScope`.
            0 -> return TapGestureState(timeoutMs, source as SerializedLong, completion).also { it.state = state }
            else -> return TapGestureState(source as PointerChange, completion).also { it.state = state }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutine_SUSPENDED: Any = CoroutineSingletons.COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                val et = source as SerializedLong
                if (label == 0) {
                    RuntimeHelpers.throwOnFailure(result)
                    val j: PointerScope = state as PointerScope
                    val h2 = SwitchLambda(29, et)
                    state = j
                    label = 1
                    // A non-null change from the drag wait is a drag candidate. `finish` still
                    // checks the position stored in `et`.
                    val o4 = GestureDetection.awaitDrag(j, timeoutMs, h2, this)
                    return if (o4 === coroutine_SUSPENDED) coroutine_SUSPENDED
                    else finish(o4, et, j)
                } else if (label == 1) {
                    val j: PointerScope = state as PointerScope
                    RuntimeHelpers.throwOnFailure(result)
                    return finish(result, et, j)
                } else {
                    ErrorReporter.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            else -> {
                val h1: Long
                val j: PointerScope
                if (label == 0) {
                    RuntimeHelpers.throwOnFailure(result)
                    j = state as PointerScope
                    val b = (source as PointerChange).uptimeMillis
                    j.viewConfiguration()
                    // The deadline is 40 ms after the source change. For example, an uptime of
                    // 1000 gives 1040.
                    h1 = 40L + b
                } else if (label == 1) {
                    h1 = timeoutMs
                    j = state as PointerScope
                    RuntimeHelpers.throwOnFailure(result)
                    val kl = result as PointerChange
                    // A change at or past the deadline ends the wait. An earlier change goes back
                    // into `loop` with the saved deadline.
                    if (kl.uptimeMillis >= h1) return kl
                } else {
                    ErrorReporter.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                return loop(j, h1)
            }
        }
    }

    fun finish(o: Any?, et: SerializedLong, j: PointerScope): Any? {
        // both packed halves set to NaN means there is no position
        if (o as PointerChange? != null && et.value and 0x7FFFFFFF7FFFFFFF != 0x7FC000007FC00000) {
            return GestureOutcome.Drag
        }
        // Without a drag, the first change of the last event decides the outcome: a released
        // pointer is consumed and reported as Up, and anything else is Cancel.
        val kl = CollectionHelpers.first(j.node.lastEvent.changes) as PointerChange
        if (RuntimeHelpers.isReleased(kl)) {
            kl.consume()
            return GestureOutcome.Up
        } else {
            return GestureOutcome.Cancel
        }
    }

    private fun loop(j: PointerScope, h1: Long): Any? {
        while (true) {
            // The scope, deadline and label 1 are saved before each await, so a suspended await
            // resumes in `invokeSuspend` with the same deadline.
            this.state = j
            this.timeoutMs = h1
            this.label = 1
            val pointerEvent = PointerAwaiting.awaitChange(j, this, 3)
            if (pointerEvent === CoroutineSingletons.COROUTINE_SUSPENDED) {
                break
            }
            val change = pointerEvent as PointerChange
            if (change.uptimeMillis >= h1) {
                return change
            }
        }
        return CoroutineSingletons.COROUTINE_SUSPENDED
    }
}
