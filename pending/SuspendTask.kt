/*
 * Runs many small suspending jobs from one class, picking the job by caseIndex and resuming it by
 * label, so that each job works as a small state machine. A task is built with a receiver, a
 * captured argument and a parent continuation. invoke() first calls create() to get a fresh copy,
 * which decides whether the receiver is copied or taken from the invoke argument. It then runs
 * invokeSuspend() on that copy until the job finishes or returns the suspension marker. Jobs store
 * any value they need after a suspension in receiver and the next resume point in label, so both
 * fields are shared mutable state for each copy.
 */
package unnamed

import android.net.Uri
import java.util.ArrayList
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Each instance holds one job; caseIndex fixes which branch of invokeSuspend runs, receiver is
 * read and sometimes overwritten across suspensions, and capturedArg stays fixed for the
 * instance's life. The parent continuation and the arity 2 go to ContinuationBase; the arity
 * matches the two arguments that invoke() takes.
 */
class SuspendTask(
    var receiver: Any?, val capturedArg: Any?,
    qt1: Continuation<Any?>?, val caseIndex: Int
) :
    ContinuationBase(2, qt1), SuspendInvoker {
    /**
     * Resume point of the current job: 0 means not started, and each job sets a higher value just
     * before a call that may suspend. A value that the job's branch does not expect ends in
     * Errors.illegalState with RESUME_ERROR.
     */
    var label = 0

    /**
     * Builds a task with no receiver; create() uses it for jobs that take their receiver from the
     * invoke argument or need none at all.
     */
    constructor(capturedArg: Any?, qt1: Continuation<Any?>?, caseIndex: Int) : this(
        null,
        capturedArg,
        qt1,
        caseIndex
    )

    /**
     * Runs or resumes the job chosen by caseIndex, starting at the point stored in label. Each
     * branch returns the suspension marker when a callee suspends, and returns the job's value or
     * UnitValue.INSTANCE when it finishes. The result passed on a resume is checked with
     * throwOnFailure before it is used.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val unit = UnitValue.INSTANCE
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        // Any caseIndex not listed below falls to the final else branch; create() maps unknown
        // indexes to 29, which also lands there.
        when (caseIndex) {
            // Emits the captured start interaction through the emitter held in receiver, then
            // finishes with unit.
            0 -> {
                when (label) {
                    0 -> {
                        CoreUtils.throwOnFailure(result)
                        // Receiver and capturedArg are cast to the types this job expects; a task
                        // built for a different pair fails here with a ClassCastException.
                        val emitter = receiver as InteractionEmitter
                        val interaction = capturedArg as InteractionStart
                        label = 1
                        if (emitter.emit(interaction, this) === suspended) return suspended
                    }
                    1 -> CoreUtils.throwOnFailure(result)
                    else -> {
                        Errors.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                return unit
            }
            // Same as case 0, but emits the captured end interaction.
            1 -> {
                when (label) {
                    0 -> {
                        CoreUtils.throwOnFailure(result)
                        val emitter = receiver as InteractionEmitter
                        val interaction = capturedArg as InteractionEnd
                        label = 1
                        if (emitter.emit(interaction, this) === suspended) return suspended
                    }
                    1 -> CoreUtils.throwOnFailure(result)
                    else -> {
                        Errors.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                return unit
            }
            // Flings the scrollable node with the velocity component that lies along its
            // orientation.
            2 -> {
                val node = receiver as ScrollableNode
                when (label) {
                    0 -> {
                        CoreUtils.throwOnFailure(result)
                        // The velocity is packed into one value; its sign is flipped when the node
                        // is reversed. For example, a reversed vertical node with a y of 300 gives
                        // an amount of -300.
                        val packed = (capturedArg as VelocityValue).packed
                        val velocity = VelocityMath.times(if (node.isReversed()) -1.0f else 1.0f, packed)
                        val amount = if (node.orientation == ScrollOrientation.Vertical) {
                            VelocityMath.y(velocity)
                        } else {
                            VelocityMath.x(velocity)
                        }
                        label = 1
                        // When fling suspends, label 1 routes the resume to the check below; label
                        // 2 is accepted as well but never set by this branch.
                        if (ScrollableNode.fling(node, amount, this) === suspended) return suspended
                    }
                    1, 2 -> CoreUtils.throwOnFailure(result)
                    else -> {
                        Errors.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                return unit
            }
            // Waits for one frame, then collects the holder's state flow into the shared holder.
            3 -> {
                when (label) {
                    0 -> {
                        CoreUtils.throwOnFailure(result)
                        val frame = FrameLambda(11)
                        label = 1
                        // The frame callback is wrapped in an adapter before it goes to the frame
                        // clock found in this coroutine's context.
                        if (FrameClocks.frameClock(context).withFrame(FrameCallbackAdapter(1, frame), this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> CoreUtils.throwOnFailure(result)
                    2 -> {
                        CoreUtils.throwOnFailure(result)
                        // Label 2 is set only before the collect call below, so a resume at that
                        // point goes straight to Errors.nothingValue.
                        Errors.nothingValue()
                        return null
                    }
                    else -> {
                        Errors.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                // A null flow ends the job with unit, so nothing is collected.
                val flow = (receiver as AnimatedHolder).stateFlow() ?: return unit
                val collector = CollectorLambda(0, capturedArg as SharedHolder)
                label = 2
                // The collect result is not checked; this branch always reports suspension after
                // it starts collecting.
                StateFlowImpl.collect(flow as StateFlowImpl, collector, this)
                return suspended
            }
            // Subscribes the listener source and keeps the job suspended until it is cancelled;
            // the cancel callback gets the scope and source to undo the subscription.
            4 -> {
                when (label) {
                    0 -> {
                        CoreUtils.throwOnFailure(result)
                        val scope = receiver as ChannelScope
                        val source = capturedArg as ListenerSource
                        // The scope is kept in receiver so it survives the suspension.
                        receiver = scope
                        label = 1
                        // A cancellable continuation is built on the intercepted form of this
                        // task; initCancellability must run before the cancellation handler is
                        // attached.
                        val resume = CancellableResume(1, ContinuationUtils.intercepted(this))
                        resume.initCancellability()
                        val subscription = source.subscription
                        val origin = subscription.source
                        // The origin is activated before the active subscription record is stored,
                        // so the record always refers to a source that is already running.
                        origin.activate()
                        subscription.current.set(ActiveSubscription(subscription, origin))
                        resume.invokeOnCancellation(CancelCallback(scope, 0, source))
                        // When getResult does not return the marker, the job falls through to
                        // Errors.nothingValue, because this wait is not meant to produce a value.
                        if (resume.getResult() === suspended) return suspended
                    }
                    1 -> CoreUtils.throwOnFailure(result)
                    else -> {
                        Errors.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                // Reached after a resume at label 1 or when getResult did not suspend.
                Errors.nothingValue()
                return null
            }
            // Keeps a popup placed by its anchor: on each frame it reads the anchor's screen
            // location and moves the popup when that location has changed.
            5 -> {
                val scope: TaskScope
                when (label) {
                    0 -> {
                        CoreUtils.throwOnFailure(result)
                        // On the first run no frame has passed yet, so the loop starts by waiting;
                        // a resume at label 1 first handles the frame that just ended.
                        scope = receiver as TaskScope
                    }
                    1 -> {
                        scope = receiver as TaskScope
                        CoreUtils.throwOnFailure(result)
                        val popup = capturedArg as PopupLayout
                        val location = popup.locationOnScreen
                        // locationOnScreen is the popup's own array, and getLocationOnScreen
                        // writes into it. The old values must be copied out first, so that a move
                        // from (10, 20) to (10, 40) is seen and calls updatePosition.
                        if (popup.isAttachedToWindow) {
                            val previousX = location[0]
                            val previousY = location[1]
                            popup.anchorView.getLocationOnScreen(location)
                            if (previousX != location[0] || previousY != location[1]) {
                                popup.updatePosition()
                            }
                        }
                    }
                    else -> {
                        Errors.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                // Re-position the popup on every frame while its anchor moves on screen.
                while (true) {
                    // The loop ends with unit once the scope is no longer active; this is its only
                    // normal exit.
                    if (!MiscUtils.isActive(scope)) return unit
                    val frame = FrameLambda(11)
                    receiver = scope
                    label = 1
                    // An animation policy in the context is not supported here, so the job stops
                    // through Errors.unsupportedInContext instead of waiting for a frame.
                    if (context.get(ContextKeys.animationPolicyKey) != null) {
                        Errors.unsupportedInContext()
                        return null
                    }
                    // When withFrame does not suspend, the same position check runs inline; a
                    // detached popup skips it and waits for the next frame.
                    if (FrameClocks.frameClock(context).withFrame(frame, this) === suspended) return suspended
                    val popup = capturedArg as PopupLayout
                    val location = popup.locationOnScreen
                    if (!popup.isAttachedToWindow) continue
                    val previousX = location[0]
                    val previousY = location[1]
                    popup.anchorView.getLocationOnScreen(location)
                    if (previousX == location[0] && previousY == location[1]) continue
                    popup.updatePosition()
                }
            }
            // Runs the captured task spec on the target node and finishes with unit.
            6 -> {
                when (label) {
                    0 -> {
                        CoreUtils.throwOnFailure(result)
                        val node = receiver as TargetNode
                        val spec = capturedArg as TaskSpec
                        label = 1
                        if (NodeTasks.execute(node, spec, this) === suspended) return suspended
                    }
                    1 -> CoreUtils.throwOnFailure(result)
                    else -> {
                        Errors.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                return unit
            }
            // Collects the provider's flow into a collector built around the captured target.
            7 -> {
                when (label) {
                    0 -> {
                        CoreUtils.throwOnFailure(result)
                        val flow = (receiver as FlowProvider).flow()
                        val collector = CollectorLambda(2, capturedArg as FlowTarget)
                        label = 1
                        if (flow.collect(collector, this) === suspended) return suspended
                    }
                    1 -> CoreUtils.throwOnFailure(result)
                    else -> {
                        Errors.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                return unit
            }
            // Passes the gesture scope from receiver to the captured handler and finishes with
            // unit when it returns.
            8 -> {
                when (label) {
                    0 -> {
                        CoreUtils.throwOnFailure(result)
                        val scope = receiver as GestureScope
                        val handler = capturedArg as GestureHandler
                        label = 1
                        if (handler.handle(scope, this) === suspended) return suspended
                    }
                    1 -> CoreUtils.throwOnFailure(result)
                    else -> {
                        Errors.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                return unit
            }
            // Same as case 8, for a drag scope and drag handler.
            9 -> {
                when (label) {
                    0 -> {
                        CoreUtils.throwOnFailure(result)
                        val scope = receiver as DragScope
                        val handler = capturedArg as DragHandler
                        label = 1
                        if (handler.handle(scope, this) === suspended) return suspended
                    }
                    1 -> CoreUtils.throwOnFailure(result)
                    else -> {
                        Errors.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                return unit
            }
            // Animates the dismiss offset back to zero, then hides the state and runs the captured
            // callback.
            10 -> {
                val dismiss = receiver as DismissState
                when (label) {
                    0 -> {
                        CoreUtils.throwOnFailure(result)
                        val animator = dismiss.offsetAnimator
                        label = 1
                        // Animating by the negative of the current offset ends at zero; an offset
                        // of 120 gives animateBy(-120).
                        if (animator.animateBy(0.0f - animator.offset, this) === suspended) return suspended
                    }
                    1 -> CoreUtils.throwOnFailure(result)
                    else -> {
                        Errors.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                (dismiss.stateHolder.visible as MutableValue).setValue(false)
                (capturedArg as Runnable).run()
                // The visible flag is cleared before the callback runs, so the callback sees the
                // state already hidden.
                return unit
            }
            // Checks for an update, refreshes the view model and applies the result, and always
            // clears the busy flag of the update guard at the end.
            11 -> {
                val viewModel = capturedArg as ModuleViewModel
                val guard = viewModel.updateGuard
                val step = label
                // Labels 0 to 2 are the only valid points: start, after the check, and after the
                // refresh.
                if (step != 0 && step != 1 && step != 2) {
                    Errors.illegalState(RESUME_ERROR)
                    return null
                }
                if (step == 0) CoreUtils.throwOnFailure(result)
                try {
                    try {
                        val status: UpdateCheckResult
                        // At label 2 the check result was saved in receiver before refresh
                        // suspended; a refresh failure is dropped, but a cancellation is rethrown.
                        if (step == 2) {
                            status = receiver as UpdateCheckResult
                            try {
                                CoreUtils.throwOnFailure(result)
                            } catch (e: CancellationException) {
                                throw e
                            } catch (e: Exception) {
                                // A failed refresh does not change the check result.
                            }
                        } else {
                            val fetched: Any?
                            if (step == 0) {
                                // Label 1 is set before the check call, so a suspended check
                                // resumes in the else branch with its result.
                                label = 1
                                fetched = UpdateChecker.INSTANCE.check(this)
                                if (fetched === suspended) return suspended
                            } else {
                                CoreUtils.throwOnFailure(result)
                                fetched = result
                            }
                            status = fetched as UpdateCheckResult
                            try {
                                // The result is stored in receiver before refresh can suspend,
                                // because the label 2 resume has no other way to get it back.
                                receiver = status
                                label = 2
                                if (viewModel.refresh(null, this) === suspended) return suspended
                            } catch (e: CancellationException) {
                                throw e
                            } catch (e: Exception) {
                                // A failed refresh does not change the check result.
                            }
                        }
                        // The inProgress flag is cleared with a compare-and-set loop, which
                        // retries until no other writer has changed the state between the read and
                        // the write.
                        if (status.isSuccessful()) {
                            val uiState = viewModel.uiState
                            while (true) {
                                val value = uiState.value
                                if (uiState.compareAndSet(value, (value as ModuleUiState).copy(inProgress = false))) break
                            }
                        }
                        // applyUpdateResult runs whether or not the check was successful; only the
                        // inProgress reset depends on success.
                        ModuleViewModel.applyUpdateResult(viewModel, status)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        // Any other exception, including a wrong result type, is turned into an
                        // ERROR result, while cancellation is passed on.
                        ModuleViewModel.applyUpdateResult(viewModel, UpdateCheckResult(UpdateStatus.ERROR))
                    }
                } catch (e: Throwable) {
                    (guard.busy as AtomicBoolean).set(false)
                    // Before any throwable leaves the job, the busy flag has been cleared in the
                    // catch above, so a failed or cancelled run does not leave the guard set.
                    throw e
                }
                (guard.busy as AtomicBoolean).set(false)
                return unit
            }
            // Loads the module status, merges it into the UI state and applies it along with the
            // message shown before the load; the module guard flag is cleared at the end.
            12 -> {
                val viewModel = capturedArg as ModuleViewModel
                val uiState = viewModel.uiState
                val guard = viewModel.moduleGuard
                val step = label
                if (step != 0 && step != 1) {
                    Errors.illegalState(RESUME_ERROR)
                    return null
                }
                // The message is read once at the start and kept in receiver across the
                // suspension, so the value passed on is the one from before the load began.
                val previousMessage: String?
                if (step == 0) {
                    CoreUtils.throwOnFailure(result)
                    previousMessage = (uiState.value as ModuleUiState).lastMessage
                } else {
                    previousMessage = receiver as String?
                }
                try {
                    try {
                        val loaded: Any?
                        if (step == 0) {
                            receiver = previousMessage
                            label = 1
                            loaded = ModuleManager.INSTANCE.loadStatus(viewModel.environment, this)
                            if (loaded === suspended) return suspended
                        } else {
                            CoreUtils.throwOnFailure(result)
                            loaded = result
                        }
                        val status = loaded as ModuleResult
                        // Merges the loaded status into the UI state with a compare-and-set loop,
                        // retrying when another writer has changed the state in the meantime.
                        while (true) {
                            val value = uiState.value
                            if (uiState.compareAndSet(value, ModuleStateMapper.withResult(value as ModuleUiState, status))) break
                        }
                        ModuleViewModel.applyModuleResult(viewModel, status, previousMessage)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        // A failed load is applied as an ERROR result together with the saved
                        // message; cancellation is rethrown.
                        ModuleViewModel.applyModuleResult(viewModel, ModuleResult(ModuleStatus.ERROR), previousMessage)
                    }
                } catch (e: Throwable) {
                    (guard.flag as AtomicBoolean).set(false)
                    throw e
                }
                (guard.flag as AtomicBoolean).set(false)
                return unit
            }
            // Runs the install request on the IO dispatcher with a progress block tied to the view
            // model.
            13 -> {
                return when (label) {
                    0 -> {
                        CoreUtils.throwOnFailure(result)
                        val viewModel = receiver as ModuleViewModel
                        val installer = viewModel.installer
                        val request = capturedArg as InstallRequest
                        val progress = IoBlock(viewModel, null, 0)
                        label = 1
                        // The value of runWith is returned as it is, so either the suspension
                        // marker or the install block's result goes back to the caller.
                        Launcher.runWith(IoDispatcher.INSTANCE, InstallBlock(request, progress, installer, null), this)
                    }
                    1 -> {
                        CoreUtils.throwOnFailure(result)
                        result
                    }
                    else -> {
                        Errors.illegalState(RESUME_ERROR)
                        null
                    }
                }
            }
            // Asks the requester to bring the cursor's rectangle into view.
            14 -> {
                when (label) {
                    0 -> {
                        CoreUtils.throwOnFailure(result)
                        val manager = receiver as TextFieldManager
                        val mapping = manager.offsetMapping
                        val selection = manager.currentValue().selection
                        // The upper 32 bits of the packed selection give an offset in the original
                        // text, which the mapping turns into a transformed offset; a packed value
                        // of 0x0000000500000009 gives 5.
                        val offset = mapping.originalToTransformed((selection shr 32).toInt())
                        val layoutResult = manager.layoutState?.layoutResult()
                        // The layout result is asserted to be present; this job expects a layout
                        // to exist when it starts.
                        val layout = layoutResult!!.layout
                        // The offset is clamped into 0 up to the text length, so 8 on a
                        // five-character text becomes 5 before cursorRect is asked for it.
                        val bounds = layout.cursorRect(CoreUtils.coerceIn(offset, 0, layout.input.content.text.length))
                        val requester = capturedArg as BringIntoViewRequester
                        label = 1
                        if (requester.bringIntoView(bounds, this) === suspended) return suspended
                    }
                    1 -> CoreUtils.throwOnFailure(result)
                    else -> {
                        Errors.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                return unit
            }
            // Detects taps in the input scope and passes them to a lambda that holds the captured
            // text field manager.
            15 -> {
                when (label) {
                    0 -> {
                        CoreUtils.throwOnFailure(result)
                        val scope = receiver as InputScope
                        val onTap = TapLambda(capturedArg as TextFieldManager, 1)
                        label = 1
                        if (GestureDetectors.detectTaps(scope, onTap, this) === suspended) return suspended
                    }
                    1 -> CoreUtils.throwOnFailure(result)
                    else -> {
                        Errors.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                return unit
            }
            // Blinks the cursor by switching the alpha between 1 and 0, after first cancelling and
            // joining any earlier blink job held in receiver.
            16 -> {
                val blinker = capturedArg as CursorBlinker
                val step = label
                // Labels 0 to 4 are valid: start, after join, the endless wait, after a visible
                // pause, and after a hidden pause.
                if (step < 0 || step > 4) {
                    Errors.illegalState(RESUME_ERROR)
                    return null
                }
                if (step == 0 || step == 1) {
                    CoreUtils.throwOnFailure(result)
                    if (step == 0) {
                        // The previous job is cancelled and awaited before blinking starts, so two
                        // blink loops never run at once for this task.
                        val previous = receiver as TaskHandle?
                        if (previous != null) {
                            label = 1
                            previous.cancel(null)
                            if (previous.join(this) === suspended) return suspended
                        }
                    }
                }
                try {
                    when (step) {
                        0, 1 -> {
                            // The alpha starts at 1; when blinking is disabled the job waits
                            // forever with the cursor shown.
                            blinker.alpha.update(1.0f)
                            if (!blinker.enabled) {
                                label = 2
                                AsyncUtils.suspendForever(this)
                                return suspended
                            }
                            label = 3
                            if (AsyncUtils.pause(500L, this) === suspended) return suspended
                        }
                        2 -> {
                            CoreUtils.throwOnFailure(result)
                            // A resume after the endless wait is not expected and ends in
                            // UnexpectedStateException.
                            throw UnexpectedStateException(0)
                        }
                        3 -> CoreUtils.throwOnFailure(result)
                        4 -> {
                            CoreUtils.throwOnFailure(result)
                            blinker.alpha.update(1.0f)
                            label = 3
                            if (AsyncUtils.pause(500L, this) === suspended) return suspended
                        }
                    }
                    // Each loop pass hides the cursor, pauses for 500, shows it and pauses for 500
                    // again. Label 4 resumes after the hidden pause and label 3 after the visible
                    // one, so the cycle picks up at the right phase.
                    while (true) {
                        blinker.alpha.update(0.0f)
                        label = 4
                        if (AsyncUtils.pause(500L, this) === suspended) return suspended
                        blinker.alpha.update(1.0f)
                        label = 3
                        if (AsyncUtils.pause(500L, this) === suspended) return suspended
                    }
                } catch (e: Throwable) {
                    // Whatever stops the loop, including cancellation, the alpha is set to 0
                    // before the throwable is passed on.
                    blinker.alpha.update(0.0f)
                    throw e
                }
            }
            // Runs a user-input priority scroll block on the controller's scroll logic and drag
            // scope with the captured callback.
            17 -> {
                when (label) {
                    0 -> {
                        CoreUtils.throwOnFailure(result)
                        val controller = receiver as DragController
                        val logic = controller.scrollLogic
                        val dragScope = controller.dragScope
                        val callback = capturedArg as InputCallback
                        label = 1
                        if (MiscUtils.runScoped(ScrollBlock(MutationPriority.UserInput, logic, callback, dragScope, null), this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> CoreUtils.throwOnFailure(result)
                    else -> {
                        Errors.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                return unit
            }
            // Clears the DNS setup: it removes the managed block from the current system profile,
            // then deletes the stored DNS preferences. It returns done, incomplete, denied, or
            // done with a warning.
            18 -> {
                val task = capturedArg as DnsResetTask
                val incomplete = ResetIncomplete.INSTANCE
                val done = ResetDone.INSTANCE
                val profile: ConfigProfile
                val outcome: StoreResult?
                when (label) {
                    0 -> {
                        CoreUtils.throwOnFailure(result)
                        val config = task.config
                        // With no current profile, or no readable content, there is nothing to
                        // undo and the job reports done at once.
                        val current = SystemConfig.currentProfile()
                        if (current == NoProfile.INSTANCE) return done
                        val content = SystemConfig.readContent(current as ConfigProfile) ?: return done
                        // Drop the managed block and the blank lines around it.
                        val block = ManagedBlocks.findBlock(content)
                        // When no block is found the content is written back unchanged. Otherwise
                        // the text before block.start and the text after block.end are trimmed of
                        // CR and LF at the joint and then joined, so "a\n\n[block]\n\nb" joins "a"
                        // and "b".
                        val write = SystemConfig.writeContent(
                            config, current, content,
                            if (block == null) content
                            else ManagedBlocks.join(
                                TextTrim.trimEndOf(content.substring(0, block.start), '\r', '\n'),
                                TextTrim.trimStartOf(content.substring(block.end + 1), '\r', '\n')
                            )
                        )
                        // A denied write maps to ResetDenied, and a failed write is still done
                        // when isCleared says the profile no longer has the setup. Any other write
                        // result ends in Errors.noWhenBranch.
                        if (write !is WriteSucceeded) {
                            if (write == WriteDenied.INSTANCE) return ResetDenied.INSTANCE
                            if (write == WriteFailed.INSTANCE) {
                                return if (DnsResetTask.isCleared(task, current)) done else incomplete
                            }
                            Errors.noWhenBranch()
                            return null
                        }
                        profile = current
                        outcome = try {
                            val operation = PreferenceOp.REMOVE_KEYS
                            // These three preference keys are removed in one mutation transaction.
                            val keys = CollectionUtils.setOfAll(arrayOf("dns_preset_index", "selected_dns", "selected_direct"))
                            // The profile is kept in receiver so that the label 1 resume can test
                            // it with isCleared.
                            receiver = current
                            label = 1
                            val removal = PreferenceRemoval(operation, keys, null, 1)
                            val stored = StorageGateway.INSTANCE.transact(
                                AccessMode.MUTATION, true, true, TransactionBlock(removal, null, 1), this
                            )
                            if (stored === suspended) return suspended
                            stored as StoreResult
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            // A failed transaction gives a null outcome; cancellation is rethrown.
                            null
                        }
                    }
                    1 -> {
                        profile = receiver as ConfigProfile
                        outcome = try {
                            CoreUtils.throwOnFailure(result)
                            result as StoreResult
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            null
                        }
                    }
                    else -> {
                        Errors.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                // Only StoreSuccess leads to a fresh snapshot; when the snapshot fails to load, an
                // empty snapshot is used so that finish still runs.
                if (outcome != null && outcome === StoreSuccess.INSTANCE) {
                    val snapshot: ProfileSnapshot = try {
                        SystemConfig.loadSnapshot()
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        EmptySnapshot.INSTANCE
                    }
                    return DnsResetTask.finish(task, snapshot)
                }
                // Without full success the result depends on the profile: not cleared gives
                // incomplete; cleared with an error message from the store gives a warning;
                // otherwise done.
                val cleared = DnsResetTask.isCleared(task, profile)
                var message: String? = null
                if (outcome != null) {
                    message = MiscUtils.errorMessage(outcome)
                }
                if (!cleared) return incomplete
                if (message != null) return ResetWithWarning(message)
                return done
            }
            // Collects the shared events into a collector around the captured target.
            19 -> {
                when (label) {
                    0 -> {
                        CoreUtils.throwOnFailure(result)
                        val events = receiver as SharedEvents
                        val collector = EventCollectorLambda(capturedArg as EventTarget, 1)
                        label = 1
                        // The collect result is ignored and suspension is always reported; a
                        // resume at label 1 finishes with unit.
                        events.collect(collector, this)
                        return suspended
                    }
                    1 -> {
                        CoreUtils.throwOnFailure(result)
                        return unit
                    }
                    else -> {
                        Errors.illegalState(RESUME_ERROR)
                        return null
                    }
                }
            }
            // Collects the provider's flow through a list collector that fills a fresh list and
            // reports to the captured sink.
            20 -> {
                when (label) {
                    0 -> {
                        CoreUtils.throwOnFailure(result)
                        val items = ArrayList<Any?>()
                        val flow = (receiver as FlowProvider).flow()
                        // The list is created anew on each run, so items from an earlier run are
                        // never mixed in.
                        val collector = ListCollectorLambda(2, items, capturedArg as ResultSink, false)
                        label = 1
                        if (flow.collect(collector, this) === suspended) return suspended
                    }
                    1 -> CoreUtils.throwOnFailure(result)
                    else -> {
                        Errors.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                return unit
            }
            // Observes a state handle as a snapshot flow and passes each distinct value to the
            // captured sink.
            21 -> {
                when (label) {
                    0 -> {
                        CoreUtils.throwOnFailure(result)
                        val handle = receiver as StateHandle
                        // distinctValues drops repeats, so the sink is not called again when a
                        // read gives the same value twice.
                        val flow = AsyncUtils.distinctValues(FlowFactory.snapshotOf(StateReadLambda(handle, 0)))
                        val collector = CollectorLambda(4, capturedArg as ResultSink)
                        label = 1
                        // The sink collector is wrapped in one more collector before the flow
                        // calls it.
                        if (flow.collect(CollectorLambda(5, collector), this) === suspended) return suspended
                    }
                    1 -> CoreUtils.throwOnFailure(result)
                    else -> {
                        Errors.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                return unit
            }
            // Writes parsed hostlists through the storage gateway and maps failures to import
            // results.
            22 -> {
                val step = label
                if (step != 0 && step != 1) {
                    Errors.illegalState(RESUME_ERROR)
                    return null
                }
                if (step == 0) CoreUtils.throwOnFailure(result)
                try {
                    val written: Any?
                    if (step == 0) {
                        val block = HostlistsWriteBlock(receiver as ParsedHostlists, capturedArg as HostlistsState, null, 1)
                        label = 1
                        written = StorageGateway.INSTANCE.write(block, this)
                        if (written === suspended) return suspended
                    } else {
                        CoreUtils.throwOnFailure(result)
                        written = result
                    }
                    return written as ImportResult
                } catch (e: WriteBlockedException) {
                    return ImportResult.BLOCKED
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    return ImportResult.WRITE_FAILED
                }
            }
            // Hostlist import has more steps, so it is handled in its own method with the same
            // label scheme.
            23 -> return importHostlists(result)
            // Tracks pointer input from the source with the captured callback and keeps the job
            // suspended.
            24 -> {
                when (label) {
                    0 -> {
                        CoreUtils.throwOnFailure(result)
                        val source = receiver as PointerSource
                        val callback = capturedArg as InputCallback
                        label = 1
                        // The result of track is not checked; the job always reports suspension,
                        // and a resume at label 1 goes to Errors.nothingValue.
                        PointerTracking.track(source, callback, this)
                        return suspended
                    }
                    1 -> {
                        CoreUtils.throwOnFailure(result)
                        Errors.nothingValue()
                    }
                    else -> Errors.illegalState(RESUME_ERROR)
                }
                return null
            }
            // Removes the module, and on success clears its local data on the IO dispatcher,
            // reporting when that clearing fails.
            25 -> {
                val status: ModuleResult
                val cleared: Any?
                when (label) {
                    0, 1 -> {
                        val removed: Any?
                        if (label == 0) {
                            CoreUtils.throwOnFailure(result)
                            label = 1
                            removed = ModuleManager.removeModule(this)
                            if (removed === suspended) return suspended
                        } else {
                            CoreUtils.throwOnFailure(result)
                            removed = result
                        }
                        status = removed as ModuleResult
                        // An unsuccessful removal is returned unchanged, and no clearing is
                        // attempted.
                        if (!status.isSuccessful()) return status
                        val environment = capturedArg as AppEnvironment
                        // The removal status is kept in receiver so the label 2 resume can build
                        // its result from it.
                        receiver = status
                        label = 2
                        cleared = Launcher.runWith(IoDispatcher.INSTANCE, IoBlock(environment, null, 10), this)
                        if (cleared === suspended) return suspended
                    }
                    2 -> {
                        status = receiver as ModuleResult
                        CoreUtils.throwOnFailure(result)
                        cleared = result
                    }
                    else -> {
                        Errors.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                // When clearing returns false, the status is copied with an explanatory message
                // and a final flag of false; otherwise the removal status is returned as it is.
                if (!(cleared as Boolean)) {
                    return ModuleResult(
                        status.status, status.info, status.metadata, status.origin,
                        "Module data was removed, but APK-private state could not be cleared", false
                    )
                }
                return status
            }
            // Collects the command flow into a collector around the captured target; normal
            // completion of the collect leads to Errors.nothingValue.
            26 -> {
                when (label) {
                    0 -> {
                        CoreUtils.throwOnFailure(result)
                        val flow: DataFlow = receiver as CommandFlow
                        val collector = CollectorLambda(7, capturedArg as CommandTarget)
                        label = 1
                        if (flow.collect(collector, this) === suspended) return suspended
                    }
                    1 -> CoreUtils.throwOnFailure(result)
                    else -> {
                        Errors.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                Errors.nothingValue()
                return null
            }
            27 -> return animateFling(result)
            // Runs the captured block as a user-input priority scroll on the requester's target.
            28 -> {
                when (label) {
                    0 -> {
                        CoreUtils.throwOnFailure(result)
                        val target = (receiver as ScrollRequester).target
                        val block = capturedArg as SuspendInvoker
                        label = 1
                        if (target.scroll(MutationPriority.UserInput, block, this) === suspended) return suspended
                    }
                    1 -> CoreUtils.throwOnFailure(result)
                    else -> {
                        Errors.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                return unit
            }
            else -> {
                // Starts a side job in the scope taken from receiver, awaits the captured source,
                // and cancels the side job once the wait ends.
                val job: TaskHandle
                val awaited: Any?
                when (label) {
                    0 -> {
                        CoreUtils.throwOnFailure(result)
                        // The side job is launched before the wait begins, so it runs for the
                        // whole time the await is pending.
                        job = Launcher.start(receiver as TaskScope, block = LaunchedBlock(2, null))
                        awaited = try {
                            val source = capturedArg as AwaitableSource
                            // The job handle replaces the scope in receiver so that the label 1
                            // resume can still cancel it.
                            receiver = job
                            label = 1
                            val value = source.await(this)
                            if (value === suspended) return suspended
                            value
                        } catch (e: Throwable) {
                            // When the wait fails or is cancelled, the side job is cancelled
                            // before the throwable leaves.
                            job.cancel(null)
                            throw e
                        }
                    }
                    1 -> {
                        job = receiver as TaskHandle
                        awaited = try {
                            CoreUtils.throwOnFailure(result)
                            result
                        } catch (e: Throwable) {
                            job.cancel(null)
                            throw e
                        }
                    }
                    else -> {
                        Errors.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                // On success the side job is cancelled as well, and the awaited value is returned.
                job.cancel(null)
                return awaited
            }
        }
    }

    /**
     * Makes a fresh task for the same job, choosing where its receiver comes from. Some jobs copy
     * this task's receiver, some start with none, and some take the value argument. Any unlisted
     * index becomes 29, which runs the final branch of invokeSuspend.
     */
    override fun create(
        block: Continuation<Any?>,
        value: Any?
    ): Continuation<Any?> {
        return when (caseIndex) {
            0, 1, 2, 3, 6, 7, 10, 13, 14, 15, 16, 17, 19, 20, 21, 22, 23, 24, 26, 28 ->
                SuspendTask(receiver, capturedArg, block, caseIndex)
            // These jobs read only capturedArg at the start, so no receiver is carried over.
            11, 12, 18, 25 -> SuspendTask(capturedArg, block, caseIndex)
            // For these jobs the value passed to invoke becomes the receiver, such as the scope
            // the job runs in.
            4, 5, 8, 9, 27 -> {
                val task = SuspendTask(capturedArg, block, caseIndex)
                task.receiver = value
                task
            }
            else -> {
                val task = SuspendTask(capturedArg, block, 29)
                task.receiver = value
                task
            }
        }
    }

    /**
     * Entry point with two arguments: p1 is the value and p2 is the continuation to resume when
     * the new task finishes.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // A new task is made on each call, so label and receiver always start fresh and two calls
        // do not share state.
        val task = create((p2 as Continuation<Any?>), p1) as SuspendTask
        return when (caseIndex) {
            // These blocks never complete normally, so the call always reports suspension.
            4, 16, 24, 26 -> {
                task.invokeSuspend(UnitValue.INSTANCE)
                CoroutineState.COROUTINE_SUSPENDED
            }
            else -> task.invokeSuspend(UnitValue.INSTANCE)
        }
    }

    /**
     * Reads and parses a hostlists file from the captured Uri on the IO dispatcher and writes it
     * through case 22. It records the outcome, updates the UI state and refreshes the lists after
     * a change.
     */
    private fun importHostlists(result: Any?): Any? {
        val state = receiver as HostlistsState
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        // READ_FAILED is the default, so any exception during read, parse or write that escapes
        // below leaves this outcome.
        var outcome: ImportResult? = ImportResult.READ_FAILED
        val step = label
        // Labels 0 to 2 are valid: start, after the read, and after the write.
        if (step != 0 && step != 1 && step != 2) {
            Errors.illegalState(RESUME_ERROR)
            return null
        }
        if (step == 0) CoreUtils.throwOnFailure(result)
        try {
            var current = result
            if (step == 2) {
                CoreUtils.throwOnFailure(current)
                outcome = current as ImportResult
            } else {
                if (step == 0) {
                    // The read block gets the state and the Uri and returns a parse outcome.
                    val read = IoBlock(state, capturedArg as Uri, null, 4)
                    label = 1
                    current = Launcher.runWith(IoDispatcher.INSTANCE, read, this)
                    if (current === suspended) return suspended
                } else {
                    CoreUtils.throwOnFailure(current)
                }
                val parsed = current as ParseOutcome
                if (parsed is ParseFailure) {
                    // The failure reason's ordinal picks the result: 0 gives INVALID_NAME, 1
                    // TOO_LARGE, 2 INVALID_ENCODING, 3 INVALID_CONTENT and 4 READ_FAILED.
                    outcome = when (parsed.reason.ordinal) {
                        0 -> ImportResult.INVALID_NAME
                        1 -> ImportResult.TOO_LARGE
                        2 -> ImportResult.INVALID_ENCODING
                        3 -> ImportResult.INVALID_CONTENT
                        4 -> ImportResult.READ_FAILED
                        else -> {
                            Errors.noWhenBranch()
                            null
                        }
                    }
                } else {
                    // Anything other than a failure or parsed hostlists ends in
                    // UnexpectedStateException.
                    if (parsed !is ParsedHostlists) {
                        throw UnexpectedStateException(0)
                    }
                    // The write runs as a nested case 22 task, with the parsed data as its
                    // receiver and the state as its captured argument.
                    val write = SuspendTask(parsed, state, null, 22)
                    label = 2
                    current = Launcher.runWith(IoDispatcher.INSTANCE, write, this)
                    if (current === suspended) return suspended
                    outcome = current as ImportResult
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Failures while reading or parsing keep READ_FAILED as the outcome.
        }

        // The outcome name is recorded under the hostlists import key before the UI changes.
        state.withAppContext.record(outcome!!.name, "hostlists_import_result")
        val uiState = state.uiState
        // The import flag is cleared and the outcome stored with a compare-and-set loop that
        // retries on a lost race.
        while (true) {
            val value = uiState.value
            if (uiState.compareAndSet(value, (value as HostlistsData).copy(importing = false, importResult = outcome))) break
        }
        // Only these three outcomes change the lists on disk, so only they trigger a refresh.
        if (outcome == ImportResult.IMPORTED || outcome == ImportResult.UPDATED || outcome == ImportResult.ROLLBACK_FAILED) {
            state.refreshLists()
        }

        return UnitValue.INSTANCE
    }

    /**
     * Takes animation requests from a channel one at a time and animates each in turn, until the
     * scope is no longer active or a throwable stops the loop. In each of those cases runningTask
     * is cleared.
     */
    private fun animateFling(result: Any?): Any? {
        val pos = capturedArg as FloatAnimationCoroutine
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val step = label
        if (step != 0 && step != 1 && step != 2) {
            Errors.illegalState(RESUME_ERROR)
            return null
        }
        // Label 1 resumes with a received request, and label 2 resumes after an animation ends.
        if (step == 0) CoreUtils.throwOnFailure(result)
        val scope = receiver as TaskScope
        try {
            var request: Any?
            if (step == 1) {
                CoreUtils.throwOnFailure(result)
                request = result
            } else {
                if (step == 2) CoreUtils.throwOnFailure(result)
                // The scope is checked before each receive, so a cancelled scope stops the loop
                // without waiting for another request.
                if (!CoreUtils.isActive(scope.scopeContext())) {
                    pos.runningTask = null
                    return UnitValue.INSTANCE
                }
                val requests = pos.requests
                receiver = scope
                label = 1
                request = requests.receive(this)
                if (request === suspended) return suspended
            }
            // Animate each incoming request until the scope is cancelled.
            while (true) {
                val next = request as AnimationRequest
                // The offset limits are 6 and 1 density units converted to pixels, and they are
                // read again for each request.
                val maxOffsetPx = pos.density.toPx(6.0f)
                val minOffsetPx = pos.density.toPx(1.0f)
                val target = pos.scrollTarget
                receiver = scope
                label = 2
                // The scope is stored again before each suspension so that the resume can read it
                // from receiver.
                if (FloatAnimationCoroutine.animate(pos, target, next, maxOffsetPx, minOffsetPx, this) === suspended) {
                    return suspended
                }
                if (!CoreUtils.isActive(scope.scopeContext())) {
                    pos.runningTask = null
                    return UnitValue.INSTANCE
                }
                val requests = pos.requests
                receiver = scope
                label = 1
                request = requests.receive(this)
                if (request === suspended) return suspended
            }
        } catch (e: Throwable) {
            // runningTask is cleared on any failure or cancellation, so the owner no longer sees a
            // running task after this loop ends.
            pos.runningTask = null
            throw e
        }
    }

    companion object {
        /**
         * Message passed to Errors.illegalState when a job is resumed at a label it never sets.
         */
        private const val RESUME_ERROR = "call to 'resume' before 'invoke' with coroutine"
    }
}
