/*
 * Runs one gesture on a PointerScope receiver. It waits for a first down, runs TimeoutBlock under
 * the configured timeout, and only if that times out launches PressBlock in guard, waits for the
 * pointer to go up and consumes the up change. After a down of type 1 or 3, each exit, whether
 * normal or by exception, calls updateState(null, false) on the state created as false. Locals
 * that must survive a suspension live in collector, lockState, phase and startTime. resumeLabel is
 * 1 after the down, 2 after the timed block and 3 after the wait for up.
 */
package unnamed

class StateCollectLoop(
    val guard: kotlinx.coroutines.CoroutineScope,
    val scope: InteractionTarget,
    completion: Continuation?
) : ContinuationBase(2, completion),
    SuspendFunction2 {
    /**
     * collector first holds the PointerScope receiver and, from label 3 on, the state itself.
     */
    var lockState: MutableUiState? = null
    var phase: EventPass? = null
    var startTime = 0L
    var resumeLabel = 0
    var collector: Any? = null

    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        val receiver = p1 as PointerScope
        return (create(p2 as Continuation, receiver) as StateCollectLoop).invokeSuspend(Unit)
    }

    override fun create(completion: Continuation?, receiver: Any?): Continuation {
        val copy = StateCollectLoop(guard, scope, completion)
        copy.collector = receiver
        return copy
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val state: MutableUiState
        var receiver: PointerScope? = null
        var pass: EventPass? = null
        var timedOut = false
        var released = false
        when (resumeLabel) {
            // Labels 0 and 1 share the code after the down: label 0 sets up and awaits it, and
            // label 1 restores the saved locals and takes the resumed result.
            0, 1 -> {
                val current: PointerScope
                val timeout: Long
                if (resumeLabel == 0) {
                    Preconditions.throwOnFailure(outcome)
                    current = collector as PointerScope
                    state = StateFactory.create(false)
                    // startTime keeps this timeout length, not a clock reading, so the resume at
                    // label 1 can reuse it.
                    timeout = current.config().timeoutMillis()
                    collector = current
                    lockState = state
                    pass = EventPass.Initial
                    phase = pass
                    startTime = timeout
                    resumeLabel = 1
                    val down = GestureSteps.awaitFirstDown(current, this, 1)
                    if (down === suspended) {
                        return suspended
                    }
                    outcome = down
                } else {
                    timeout = startTime
                    pass = phase
                    state = lockState!!
                    current = collector as PointerScope
                    Preconditions.throwOnFailure(outcome)
                }
                receiver = current
                val type = (outcome as PointerChange).type
                // Only change types 1 and 3 start the press handling; any other type returns Unit
                // without updating state.
                if (type != 1 && type != 3) {
                    return Unit
                }
                try {
                    val block = TimeoutBlock(pass, null, 1)
                    collector = current
                    lockState = state
                    phase = pass
                    resumeLabel = 2
                    if (current.runWithTimeout(timeout, block, this) === suspended) {
                        return suspended
                    }
                } catch (e: TimeoutCancellation) {
                    timedOut = true
                } catch (e: Throwable) {
                    state.updateState(null, false)
                    throw e
                }
            }

            2 -> {
                pass = phase
                state = lockState!!
                receiver = collector as PointerScope
                try {
                    Preconditions.throwOnFailure(outcome)
                } catch (e: TimeoutCancellation) {
                    timedOut = true
                } catch (e: Throwable) {
                    state.updateState(null, false)
                    throw e
                }
            }

            3 -> {
                state = collector as MutableUiState
                // released skips the branch that would launch PressBlock a second time.
                released = true
                try {
                    Preconditions.throwOnFailure(outcome)
                } catch (e: Throwable) {
                    state.updateState(null, false)
                    throw e
                }
            }

            else -> {
                ErrorReporter.report("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        if (!released) {
            // Finishing within the timeout ends the gesture without launching PressBlock.
            if (!timedOut) {
                state.updateState(null, false)
                return Unit
            }
            // The press outlived the timeout: report it and wait for the pointer to go up.
            try {
                // PressBlock is launched in guard rather than in this gesture, with
                // CoroutineStart.UNDISPATCHED.
                Launcher.launch(guard, null, kotlinx.coroutines.CoroutineStart.UNDISPATCHED, PressBlock(state, scope, null, 6), 1)
                collector = state
                // Label 3 needs only the state, which has moved to collector, so the other saved
                // fields are cleared.
                lockState = null
                phase = null
                resumeLabel = 3
                outcome = GestureSteps.waitForUp(receiver!!, pass, this)
                if (outcome === suspended) {
                    return suspended
                }
            } catch (e: Throwable) {
                state.updateState(null, false)
                throw e
            }
        }

        try {
            // A null result from waitForUp skips consume; otherwise the up change is consumed
            // before state is reset.
            val up = outcome as PointerChange?
            up?.consume()
        } catch (e: Throwable) {
            state.updateState(null, false)
            throw e
        }
        state.updateState(null, false)
        return Unit
    }
}
