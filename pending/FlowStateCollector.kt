/*
 * Applies each value arriving from a flow to UI or coroutine state, with the `kind` constructor
 * argument choosing the behaviour and the four untyped fields cast to whatever that behaviour
 * needs. Kind 0 cancels and joins the task started for the previous value, then launches a new
 * block for the current value, so at most one block per collector is running. Kind 1 starts or
 * ends a text input session from a boolean. Kind 2 keeps press, focus and hover counters and
 * mirrors them into an indicator node. Any other kind goes to `collect`, which tracks the current
 * interaction per category in slots and sets bit flags on a tracker.
 */
package unnamed

class FlowStateCollector(scopeState: Any?, stateFlow: Any?, resultHolder: Any?, sourceFlow: Any?, kind: Int) : ValueCollector {
    /**
     * The meaning of each field depends on `kind`. For kind 0, `scopeState` is a `ValueRef`
     * holding the running task and `stateFlow` is the launch scope. For kind 2, three of the
     * fields are counters. For other kinds, they are interaction slots.
     */
    val scopeState: Any?
    val stateFlow: Any?
    val resultHolder: Any?
    val sourceFlow: Any?
    val kind: Int

    init {
        this.scopeState = scopeState
        this.stateFlow = stateFlow
        this.resultHolder = resultHolder
        this.sourceFlow = sourceFlow
        this.kind = kind
    }

    override fun emit(i: Any?, completion: CoroutineContinuation): Any? {
        return when (kind) {
            0 -> {
                // reuse the continuation when it comes back from a suspension
                val cont: LatestEmitContinuation
                if (completion is LatestEmitContinuation && (completion.label and Int.MIN_VALUE) != 0) {
                    // Subtracting `Int.MIN_VALUE` clears the resume flag bit and leaves the plain
                    // state number, which the `when` below switches on.
                    completion.label = completion.label - Int.MIN_VALUE
                    cont = completion
                } else {
                    cont = LatestEmitContinuation(this, completion)
                }
                val result = cont.result
                var owner = this
                var value = i
                when (cont.label) {
                    0 -> {
                        RuntimeHelpers.throwOnFailure(result)
                        // This is the task launched for the previous value, and it is null on the
                        // first emit, so the first value is launched without waiting.
                        val fr = (scopeState as ValueRef).element as TaskHandle?
                        if (fr != null) {
                            fr.cancel(FlowCancellation("Child of the scoped flow was cancelled", 0))
                            // The receiver and value are stored on the continuation before
                            // joining, so that a resume at label 1 can restore them.
                            cont.owner = this
                            cont.value = i
                            cont.label = 1
                            // Waiting for the cancelled task to finish before launching means the
                            // old and new blocks never overlap.
                            val joined = fr.join(cont)
                            if (joined === CoroutineState.COROUTINE_SUSPENDED) {
                                return joined
                            }
                        }
                    }
                    1 -> {
                        value = cont.value
                        owner = cont.owner
                        RuntimeHelpers.throwOnFailure(result)
                    }
                    else -> {
                        // Any label other than 0 or 1 means the continuation was resumed without
                        // being started.
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val f2 = owner.scopeState as ValueRef
                val g2 = owner.stateFlow as TaskScope
                val yl1 = LatestEmitBlock(owner.resultHolder as LatestFlowOperator, owner.sourceFlow as ValueCollector, value, null)
                // The new task handle replaces the old one in the shared ref, so the next emit
                // cancels this block. `UNDISPATCHED` runs the block in the current thread until
                // its first suspension.
                f2.element = TaskLaunching.launch(g2, null, StartMode.UNDISPATCHED, yl1, 1)
                UnitValue
            }
            1 -> {
                val booleanValue = i as Boolean
                val vi = resultHolder as TextFieldState
                val iw = scopeState as InputNode
                // A session starts only for `true` on an attached node. A `false` value, or a
                // detached node, ends any session.
                if (booleanValue && iw.isAttached()) {
                    TextInputSessions.startSession(
                        stateFlow as TextInputHost,
                        iw,
                        vi.currentValue(),
                        sourceFlow as InputListener,
                        vi.options
                    )
                } else {
                    TextInputSessions.endSession(iw)
                }
                UnitValue
            }
            2 -> {
                val dq = i as InteractionEvent
                val dt = resultHolder as IntValueRef
                val dt2 = stateFlow as IntValueRef
                val dt3 = scopeState as IntValueRef
                // Press is balanced by either release or cancel, focus by unfocus, and enter by
                // exit. Other event types leave all counters unchanged.
                if (dq is PressEvent) {
                    dt3.element++
                } else if (dq is ReleaseEvent) {
                    dt3.element--
                } else if (dq is CancelEvent) {
                    dt3.element--
                } else if (dq is FocusEvent) {
                    dt2.element++
                } else if (dq is UnfocusEvent) {
                    dt2.element--
                } else if (dq is EnterEvent) {
                    dt.element++
                } else if (dq is ExitEvent) {
                    dt.element--
                }
                // A flag is on while its counter is above zero. For example, two presses and one
                // release leave a count of 1, so the element stays pressed.
                val z = dt3.element > 0
                val z2 = dt2.element > 0
                val z3 = dt.element > 0
                val xx1 = sourceFlow as InteractionIndicator
                var changed = false
                if (xx1.pressed != z) {
                    xx1.pressed = z
                    changed = true
                }
                if (xx1.focused != z2) {
                    xx1.focused = z2
                    changed = true
                }
                if (xx1.hovered != z3) {
                    xx1.hovered = z3
                    changed = true
                }
                // The node is invalidated only when at least one of the three flags actually
                // flipped.
                if (changed) NodeInvalidation.invalidate(xx1)
                UnitValue
            }
            else -> collect(i as InteractionEvent, completion)
        }
    }

    /**
     * Handles the fallback kind. Bit 1 of the tracker flags means pressed, 2 means focused and 4
     * means hovered, each driven by its own slot.
     */
    fun collect(event: InteractionEvent, completion: CoroutineContinuation): Any? {
        val i = sourceFlow as InteractionSlot
        val h = resultHolder as InteractionSlot
        val f = scopeState as InteractionSlot
        var g = stateFlow as InteractionTracker
        val cont: CollectContinuation
        if (completion is CollectContinuation && (completion.label and Int.MIN_VALUE) != 0) {
            completion.label = completion.label - Int.MIN_VALUE
            cont = completion
        } else {
            cont = CollectContinuation(this, completion)
        }
        val result = cont.result
        val done: Any = UnitValue
        val entries: Iterator<*>
        val dq: InteractionEvent
        when (cont.label) {
            0 -> {
                RuntimeHelpers.throwOnFailure(result)
                if (event is PressEvent) {
                    f.set(event)
                    g.flags.setFlag(1, true)
                    return done
                }
                if (event is ReleaseEvent) {
                    f.remove(event.press)
                    // After a release, the pressed bit stays set while the slot still reports a
                    // current press.
                    g.flags.setFlag(1, f.current != null)
                    return done
                }
                if (event is CancelEvent) {
                    f.remove(event.press)
                    g.flags.setFlag(1, f.current != null)
                    return done
                }
                if (event is FocusEvent) {
                    h.set(event)
                    g.flags.setFlag(2, true)
                    return done
                }
                if (event is UnfocusEvent) {
                    h.remove(event.focus)
                    g.flags.setFlag(2, h.current != null)
                    return done
                }
                if (event is EnterEvent) {
                    i.set(event)
                    g.flags.setFlag(4, true)
                    return done
                }
                if (event is ExitEvent) {
                    i.remove(event.enter)
                    g.flags.setFlag(4, i.current != null)
                    return done
                }
                // Event types not handled above fall through to a walk over the tracker's registry
                // entries.
                entries = g.registry.entries.iterator()
                dq = event
            }
            1 -> {
                entries = cont.iterator
                g = cont.tracker
                dq = cont.event
                RuntimeHelpers.throwOnFailure(result)
            }
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        while (entries.hasNext()) {
            (entries.next() as Map.Entry<*, *>).key as RegistryKey
            // Loop state is saved before each step so that a resume at label 1 continues with the
            // same iterator, tracker and event.
            cont.event = dq
            cont.tracker = g
            cont.iterator = entries
            cont.label = 1
            if (done === CoroutineState.COROUTINE_SUSPENDED) {
                return CoroutineState.COROUTINE_SUSPENDED
            }
        }
        return done
    }
}
