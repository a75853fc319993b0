/*
 * Runs one of several suspendable bodies in a single coroutine class, picked by caseIndex. The
 * bodies collect press and hover interactions, parse a strategy config into profiles, run
 * privileged DNS and hosts resets and fold their outcomes into UI state, animate offsets back to
 * zero, and wait on frames and update channels. Some bodies only hand off to another task. Control
 * goes from invoke to create, which builds a fresh instance with the same subject and case, and
 * then to invokeSuspend. Each instance keeps its own subject and label, so a suspended body
 * resumes at the step label records.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import com.zapret2.app.R
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException

/**
 * Several coroutine bodies sharing one class; [caseIndex] selects which one runs.
 */
class MultiTaskCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Object the selected body works on, cast to a different type in each case. Case 9 stores the
     * create receiver here instead, and rewrites it before every suspension so a resume can read
     * it back.
     */
    var subject: Any? = null
    /**
     * Chooses the body that invokeSuspend runs and the subject type that create casts to; it never
     * changes after construction.
     */
    val caseIndex: Int
    /**
     * Resume point of the current body: 0 starts it fresh, and the values a case sets just before
     * suspending say where it continues. Any other value reaches the 'resume before invoke'
     * branch.
     */
    var label: Int = 0

    /**
     * Main constructor: fixes the case and the object it acts on, always with arity 2.
     */
    constructor(subject: Any?, completion: Continuation<*>?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.subject = subject
    }

    /**
     * Used only by create for case 9; subject stays null until create assigns the receiver.
     */
    constructor(arity: Int, completion: Continuation<*>?) : super(arity, completion) {
        this.caseIndex = 9
    }

    /**
     * Creates a fresh instance through create, or directly for case 13, and starts its body with
     * Unit as the first result.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        return when (caseIndex) {
            // For cases 6, 7 and 10 the caller always gets COROUTINE_SUSPENDED, whatever the body
            // returned.
            6, 7, 10 -> {
                (create(p2 as Continuation<*>?, p1) as MultiTaskCoroutine).invokeSuspend(Unit)
                suspended
            }
            // Builds the instance directly, which matches what create yields for case 13.
            13 -> MultiTaskCoroutine(subject as SelectionController?, p2 as Continuation<*>?, 13).invokeSuspend(Unit)
            else -> (create(p2 as Continuation<*>?, p1) as MultiTaskCoroutine).invokeSuspend(Unit)
        }
    }

    /**
     * Only case 9 uses receiver. Every other case copies this.subject into the new instance, so a
     * coroutine keeps its subject across invocations.
     */
    override fun create(completion: Continuation<*>?, receiver: Any?): Continuation<*>? {
        return when(caseIndex) {
            0 -> MultiTaskCoroutine(subject as PressIndicationNode?, completion, 0)
            1 -> MultiTaskCoroutine(subject as DirectService?, completion, 1)
            2 -> MultiTaskCoroutine(subject as DnsService?, completion, 2)
            3 -> MultiTaskCoroutine(subject as ScopeHolder?, completion, 3)
            4 -> MultiTaskCoroutine(subject as ElementHolder?, completion, 4)
            5 -> MultiTaskCoroutine(subject as PurgeSession?, completion, 5)
            6 -> MultiTaskCoroutine(subject as LogsViewModel?, completion, 6)
            7 -> MultiTaskCoroutine(subject as NavHolder?, completion, 7)
            8 -> MultiTaskCoroutine(subject as ServiceHolder?, completion, 8)
            // Case 9 takes its subject from the receiver rather than from this instance.
            9 -> MultiTaskCoroutine(2, completion).also { it.subject = receiver }
            10 -> MultiTaskCoroutine(subject as ProfilesViewModel?, completion, 10)
            11 -> MultiTaskCoroutine(subject as ScreenHolder?, completion, 11)
            12 -> MultiTaskCoroutine(subject as ClearCacheHolder?, completion, 12)
            13 -> MultiTaskCoroutine(subject as SelectionController?, completion, 13)
            14 -> MultiTaskCoroutine(subject as NavigationScreenContent?, completion, 14)
            15 -> MultiTaskCoroutine(subject as ToggleState?, completion, 15)
            16 -> MultiTaskCoroutine(subject as HoverIndicationNode?, completion, 16)
            else -> MultiTaskCoroutine(subject as TaskLambda?, completion, 17)
        }
    }

    /**
     * Each branch checks label to choose between a first run and a resume. It stores the next
     * label before any call that may suspend, so resuming with that call's result skips the work
     * already done.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        return when (caseIndex) {
            // Collects the node's interaction stream into three empty buffers for hovers, focuses
            // and presses until the collection ends.
            0 -> {
                val node = subject as PressIndicationNode
                when (label) {
                    0 -> {
                        throwOnFailure(result)
                        val hovers = ObjectBuffer(0)
                        val focuses = ObjectBuffer(0)
                        val presses = ObjectBuffer(0)
                        val interactions = node.interactionSource.interactions
                        // The collector gets the node and all three buffers and records
                        // interactions as they arrive.
                        val collector = InteractionCollector(hovers, focuses, presses, node, 2)
                        label = 1
                        // On suspension the body resumes at label 1, which only checks the result
                        // and finishes with Unit.
                        if (interactions.collect(collector, this) === suspended) return suspended
                    }
                    1 -> throwOnFailure(result)
                    else -> {
                        throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unit
            }
            // Loads the config file on a background dispatcher, then splits it into strategy
            // profiles. It returns null when the file is missing or its structure breaks any rule
            // below.
            1 -> {
                val loaded: Any?
                when (label) {
                    0 -> {
                        throwOnFailure(result)
                        val repository = (subject as DirectService).repository
                        label = 1
                        // If loading suspends, the loaded file arrives later as result under label
                        // 1.
                        loaded = runWithContext(DispatcherDefaults.background, LoadConfigTask(repository, null), this)
                        if (loaded === suspended) return suspended
                    }
                    1 -> {
                        throwOnFailure(result)
                        loaded = result
                    }
                    else -> {
                        throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // A null file ends the body with null instead of an empty config.
                val file = loaded as ConfigFile? ?: return null
                val path = file.path
                val text = normalizeText(file.content) + "\n"
                val lines = textBeforeLast(text, '\n').split('\n')
                // Each profile starts at a --name= line; profiles are separated by --new
                val nameIndices = lines.mapIndexedNotNull { index, line -> index.takeIf { line.startsWith("--name=") } }
                // A file with no --name= line yields null.
                if (nameIndices.isEmpty()) return null
                // Only lines before the first profile are scanned for blobs. For a line
                // "--blob=quic:@x", the part before ':' ("quic") is kept if it matches
                // blobNamePattern; the set drops duplicates.
                val blobs = lines.subList(0, nameIndices.first()).mapNotNull { line ->
                    line.takeIf { it.startsWith("--blob=") }
                        ?.let { it.removePrefix("--blob=").substringBefore(':') }
                        ?.takeIf { blobNamePattern.matches(it) }
                }.toSet()
                // Separators must match the line exactly, so a "--new" with trailing text does not
                // count.
                val newIndices = lines.mapIndexedNotNull { index, line -> index.takeIf { line == "--new" } }
                // N profiles need exactly N-1 separators. Two --name= lines with no --new give 2
                // names against 0 separators, so the body returns null.
                if (newIndices.size != nameIndices.size - 1) return null
                val occurrences = LinkedHashMap<String, Int>()
                // Profile at position i runs from its --name= line up to separator i, or to the
                // end of the file for the last one. Names [1,5] with separators [4] give blocks
                // 1..3 and 5..end.
                val profiles = nameIndices.mapIndexed { position, start ->
                    val end = newIndices.getOrNull(position) ?: lines.size
                    // A separator sitting at or before its name line, such as --new above the
                    // matching --name=, rejects the whole file.
                    if (end <= start) return null
                    val block = lines.subList(start, end)
                    val names = block.filter { it.startsWith("--name=") }
                    // A block must hold exactly one name line with a non-blank value.
                    if (names.size != 1 || names.single().removePrefix("--name=").isBlank()) return null
                    val filters = block.filter { it.startsWith("--filter-") }
                    val desyncs = block.filter { it.startsWith("--lua-desync=") }
                    // Profiles with no --filter- line or no --lua-desync= line reject the whole
                    // file.
                    if (filters.isEmpty() || desyncs.isEmpty()) return null
                    val lists = block.filter { isListArgument(it) }
                    // Identity comes from the block's own text. Two identical blocks get ids "h:0"
                    // and "h:1" through the per-hash counter, so ids stay unique and keep the
                    // order of the file.
                    val hash = fingerprint(block.joinToString("\n"))
                    val occurrence = occurrences.getOrDefault(hash, 0)
                    occurrences[hash] = occurrence + 1
                    val id = "$hash:$occurrence"
                    val name = names.single().removePrefix("--name=")
                    // A profile is enabled unless some line in its block is exactly "--skip".
                    val enabled = block.none { it == "--skip" }
                    val tcpFilters = filters.filter { it.startsWith("--filter-tcp=") }
                    val udpFilters = filters.filter { it.startsWith("--filter-udp=") }
                    val l7Filters = filters.filter { it.startsWith("--filter-l7=") }
                    // Voice is signalled by an l7 filter listing stun or discord, e.g.
                    // "--filter-l7=quic,stun".
                    val hasVoiceL7 = l7Filters.any { filter ->
                        filter.removePrefix("--filter-l7=").split(',').any { it == "stun" || it == "discord" }
                    }
                    // A hostlist or ipset whose cleaned value contains "discord" in any case also
                    // counts towards voice, but only together with a UDP filter.
                    val hasDiscordList = lists.any {
                        (it.startsWith("--hostlist=") || it.startsWith("--ipset=")) &&
                            cleanValue(it.substringAfter('=')).contains("discord", ignoreCase = true)
                    }
                    // Order decides the protocol. Mixing TCP and UDP gives null. No TCP together
                    // with a voice signal gives VOICE. TCP whose ports are exactly {"80"} gives
                    // HTTP80, other TCP gives TCP, and UDP alone gives UDP.
                    val protocol = when {
                        tcpFilters.isNotEmpty() && udpFilters.isNotEmpty() -> null
                        tcpFilters.isEmpty() && (hasVoiceL7 || udpFilters.isNotEmpty() && hasDiscordList) -> ProfileProtocol.VOICE
                        tcpFilters.isNotEmpty() -> {
                            // Ports from every TCP filter are merged, so "--filter-tcp=80" plus
                            // "--filter-tcp=80" is still {"80"}, while "80,443" gives TCP.
                            val ports = tcpFilters.flatMap { it.substringAfter('=').split(',') }.toSet()
                            if (ports == setOf("80")) ProfileProtocol.HTTP80 else ProfileProtocol.TCP
                        }
                        udpFilters.isNotEmpty() -> ProfileProtocol.UDP
                        else -> null
                    }
                    // The protocol is kept only when hasKnownFilters accepts the block; otherwise
                    // it is stored as null.
                    StrategyProfile(position, id, name, enabled, filters, lists, desyncs,
                        if (hasKnownFilters(block)) protocol else null)
                }
                // The config keeps the normalized text and a fingerprint of the whole of it, next
                // to the blobs and profiles.
                StrategyConfig(path, text, fingerprint(text), blobs, profiles)
            }
            // Runs a DNS reset through PrivilegedExecutor and reports the outcome with the DNS
            // reset strings.
            2 -> {
                val p30 = this.subject as DnsService
                // Only labels 0 and 1 are valid; label 1 means the privileged call already
                // suspended and its value is in result.
                if (label != 0 && label != 1) {
                    throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                if (label == 0) throwOnFailure(result)
                // A blocked access maps to ActionBlocked and any other exception maps to
                // ActionFailed, so updateState always receives an outcome.
                val outcome: ActionResult = try {
                    val value: Any?
                    if (label == 0) {
                        label = 1
                        value = PrivilegedExecutor.execute(TaskLambda(p30, null, 2), this)
                        if (value === suspended) return suspended
                    } else {
                        throwOnFailure(result)
                        value = result
                    }
                    value as ActionResult
                } catch (e: AccessBlockedException) {
                    ActionBlocked
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    ActionFailed
                }
                // The four string resources give the messages for applied, saved-until-reboot,
                // failed and blocked.
                p30.updateState(outcome,
                                R.string.dns_reset_applied,
                                R.string.dns_reset_saved_reboot,
                                R.string.dns_reset_failed,
                                R.string.dns_reset_blocked, true)
                Unit
            }
            3 -> {
                when (label) {
                    0 -> {
                        throwOnFailure(result)
                        val subject = this.subject as ScopeHolder?
                        label = 1
                        if (runScopeTask(subject, null, this) === suspended) return suspended
                    }
                    1 -> throwOnFailure(result)
                    else -> {
                        throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unit
            }
            // Resets the hosts file through PrivilegedExecutor, stores the new baseline on success
            // and updates the editor state and message.
            4 -> {
                val holder = this.subject as ElementHolder
                if (label != 0 && label != 1) {
                    throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                if (label == 0) throwOnFailure(result)
                val outcome: HostsResetResult = try {
                    val value: Any?
                    if (label == 0) {
                        label = 1
                        value = PrivilegedExecutor.execute(TaskLambda(holder, null, 3), this)
                        if (value === suspended) return suspended
                    } else {
                        throwOnFailure(result)
                        value = result
                    }
                    value as HostsResetResult
                } catch (e: AccessBlockedException) {
                    HostsResetBlocked
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    HostsResetFailed
                }
                // On success the returned text becomes both the saved baseline and the saved
                // draft, before the UI state changes.
                val isSuccess = outcome is HostsResetSuccess
                if (isSuccess) {
                    val text = (outcome as HostsResetSuccess).text
                    holder.baselineText = text
                    holder.persist("hosts_editor_baseline", text)
                    holder.persist("hosts_editor_draft", text)
                }
                val uiState = holder.uiState
                // Compare-and-set retry: if another writer changes uiState between the read and
                // the swap, the new state is recomputed from the latest value.
                while (true) {
                    val current = uiState.value
                    val state = current as HostsEditorState
                    val text = if (isSuccess) (outcome as HostsResetSuccess).text else state.text
                    // Success sets hasBaseline, a blocked reset keeps the previous flag, and
                    // source-changed, failed and rollback-failed clear it.
                    val hasBaseline = when {
                        isSuccess -> true
                        outcome == HostsResetBlocked -> state.hasBaseline
                        outcome == HostsSourceChanged || outcome == HostsResetFailed || outcome == HostsRollbackFailed -> false
                        else -> {
                            throwNoWhenBranchMatched()
                            break
                        }
                    }
                    // The dirty flag is set only when the reset did not succeed and the editor
                    // text differs from the stored baseline.
                    val updated = HostsEditorState.copyWithDefaults(state, text, null, hasBaseline,
                        !isSuccess && state.text != holder.baselineText, null, null, 104)
                    // The message is sent only after the swap succeeds, so it goes out once per
                    // reset.
                    if (uiState.compareAndSet(current, updated)) {
                        val message = when {
                            isSuccess -> HostsEditorEvent.RESET_SAVED
                            outcome == HostsSourceChanged -> HostsEditorEvent.SOURCE_CHANGED
                            outcome == HostsResetFailed -> HostsEditorEvent.RESET_FAILED
                            outcome == HostsRollbackFailed -> HostsEditorEvent.ROLLBACK_FAILED
                            outcome == HostsResetBlocked -> HostsEditorEvent.RESET_BLOCKED
                            else -> {
                                throwNoWhenBranchMatched()
                                break
                            }
                        }
                        // Each outcome maps to its own event; success shows RESET_SAVED.
                        holder.showMessage(message)
                        return Unit
                    }
                }
                null
            }
            // Springs the session's offset animatable back to 0 and finishes once the animation
            // returns.
            5 -> {
                when (label) {
                    0 -> {
                        throwOnFailure(result)
                        val animatable = (this.subject as PurgeSession).offsetAnimatable as AnimatableValue
                        val spec = springSpec(0.0f, 400.0f, 0.5f, 1)
                        label = 1
                        if (animateValueTo(animatable, 0.0f, spec, true, null, this, 8) === suspended) return suspended
                    }
                    1 -> throwOnFailure(result)
                    else -> {
                        throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unit
            }
            // Collects the log store's entries into the view model through a StateUpdater.
            6 -> when (label) {
                0 -> {
                    throwOnFailure(result)
                    val subject = this.subject as LogsViewModel
                    val store = subject.logRepository.store
                    val collector = StateUpdater(6, subject)
                    label = 1
                    // The return value of collect is not checked; the body reports suspended
                    // either way.
                    store.entries.collect(collector, this)
                    suspended
                }
                1 -> {
                    throwOnFailure(result)
                    // Reaching label 1 means the collection ended, and throwNothingValue is called
                    // with no value to return.
                    throwNothingValue()
                    null
                }
                else -> {
                    throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            }
            // Waits for updates from the holder's channel and, while an invalidation target
            // exists, waits for a frame and invalidates it after each update.
            7 -> {
                val holder = this.subject as NavHolder
                // A resume at label 1 already holds a received update, so the first receive is
                // skipped.
                val resumedAfterUpdate = label == 1
                when (label) {
                    0, 1 -> throwOnFailure(result)
                    2 -> {
                        throwOnFailure(result)
                        (holder.invalidationTarget as InvalidationTarget?)?.invalidate()
                    }
                    else -> {
                        throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Label 0 does its first receive here. A resume at label 2 invalidates the target
                // first and then also receives before entering the loop.
                if (!resumedAfterUpdate) {
                    val updates = holder.updates
                    if (updates != null) {
                        label = 1
                        if (updates.receive(this) === suspended) return suspended
                    }
                }
                // Each pass waits for a frame only when a target is present, then waits for the
                // next update if a channel exists.
                while (true) {
                    if (holder.invalidationTarget != null) {
                        val callback = FrameLambda(11)
                        label = 2
                        // Label 2 marks a suspension on the frame clock; the invalidation after it
                        // runs only when the frame returns without suspending.
                        if (frameClockOf(callContext).awaitFrame(FrameCallbackAdapter(1, callback), this) === suspended) {
                            return suspended
                        }
                        (holder.invalidationTarget as InvalidationTarget?)?.invalidate()
                    }
                    val updates = holder.updates
                    if (updates != null) {
                        label = 1
                        if (updates.receive(this) === suspended) return suspended
                    }
                }
            }
            // Runs an EventTask over the service's events and returns its result, whether that
            // result is COROUTINE_SUSPENDED or a value.
            8 -> when (label) {
                0 -> {
                    throwOnFailure(result)
                    val events = (this.subject as ServiceHolder).events
                    label = 1
                    // The result of runScoped becomes this body's return value directly.
                    runScoped(EventTask(events, null, 29), this)
                }
                1 -> {
                    throwOnFailure(result)
                    result
                }
                else -> {
                    throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            }
            // Waits for frames on the call context's frame clock for as long as the scope's
            // context is active, then finishes with Unit.
            9 -> {
                val scope: TaskScope
                when (label) {
                    0 -> {
                        throwOnFailure(result)
                        scope = subject as TaskScope
                    }
                    1 -> {
                        scope = subject as TaskScope
                        throwOnFailure(result)
                    }
                    else -> {
                        throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Activity is rechecked before every frame, so a cancelled scope ends the loop at
                // the next resume.
                while (isActive(scope.currentContext())) {
                    val callback = FrameLambda(11)
                    // Stores the scope again so a resume at label 1 can cast it back from subject.
                    subject = scope
                    label = 1
                    if (frameClockOf(callContext).awaitFrame(callback, this) === suspended) return suspended
                }
                Unit
            }
            // Collects changes from the profile store into the view model through a StateUpdater,
            // in the same way as case 6.
            10 -> when (label) {
                0 -> {
                    throwOnFailure(result)
                    val subject = this.subject as ProfilesViewModel
                    val store = subject.profileRepository.store
                    val collector = StateUpdater(8, subject)
                    label = 1
                    store.changes.collect(collector, this)
                    suspended
                }
                1 -> {
                    throwOnFailure(result)
                    throwNothingValue()
                    null
                }
                else -> {
                    throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            }
            // Resets the screen's offset animation to 0 and finishes once the reset returns.
            11 -> {
                when (label) {
                    0 -> {
                        throwOnFailure(result)
                        val animation = (this.subject as ScreenHolder).offsetAnimation
                        label = 1
                        if (animation.resetTo(this, 0.0f) === suspended) return suspended
                    }
                    1 -> throwOnFailure(result)
                    else -> {
                        throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unit
            }
            // Calls ClearCacheHolder.performClear with a subject that may be null, and finishes
            // once it returns.
            12 -> {
                when (label) {
                    0 -> {
                        throwOnFailure(result)
                        val holder = this.subject as ClearCacheHolder?
                        label = 1
                        if (ClearCacheHolder.performClear(holder, this) === suspended) return suspended
                    }
                    1 -> throwOnFailure(result)
                    else -> {
                        throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unit
            }
            // Passes the controller's current anchor to its anchor handler and does nothing if
            // either one is missing.
            13 -> {
                val controller = this.subject as SelectionController
                when (label) {
                    0 -> {
                        throwOnFailure(result)
                        val anchor = controller.currentAnchor()
                        if (anchor != null) {
                            val target = anchor.first as AnchorTarget
                            val position = (anchor.second as BoxedPosition).packedValue
                            val handler = controller.anchorHandler
                            if (handler != null) {
                                label = 1
                                if (handler.handle(target, position, this) === suspended) return suspended
                            }
                        }
                    }
                    1 -> throwOnFailure(result)
                    else -> {
                        throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unit
            }
            // Runs the content's pointer input handler with the content itself as receiver.
            14 -> {
                val content = this.subject as NavigationScreenContent
                when (label) {
                    0 -> {
                        throwOnFailure(result)
                        val pointerHandler: PointerInputEventHandler = content.pointerInputHandler
                        // Stores label 2, and labels 1 and 2 resume the same way.
                        label = 2
                        if (pointerHandler.invoke(content, this) === suspended) return suspended
                    }
                    1, 2 -> throwOnFailure(result)
                    else -> {
                        throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unit
            }
            // Runs a ToggleTask for the toggle state inside runScoped and finishes with Unit.
            15 -> {
                when (label) {
                    0 -> {
                        throwOnFailure(result)
                        val subject = this.subject as ToggleState
                        label = 1
                        if (runScoped(ToggleTask(subject, null, 1), this) === suspended) return suspended
                    }
                    1 -> throwOnFailure(result)
                    else -> {
                        throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unit
            }
            // Collects the node's interactions into one hover buffer, a smaller version of case 0.
            16 -> {
                val node = this.subject as HoverIndicationNode
                when (label) {
                    0 -> {
                        throwOnFailure(result)
                        val hovers = ObjectBuffer(0)
                        val interactions = node.interactionSource.interactions
                        // The collector gets the buffer and the node, with false as its last
                        // argument.
                        val collector = HoverCollector(5, hovers, node, false)
                        label = 1
                        if (interactions.collect(collector, this) === suspended) return suspended
                    }
                    1 -> throwOnFailure(result)
                    else -> {
                        throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unit
            }
            else -> {
                // Any other case index runs the TaskLambda held in subject and finishes with Unit
                // once it returns.
                when (label) {
                    0 -> {
                        throwOnFailure(result)
                        val task = this.subject as TaskLambda
                        label = 1
                        if (task.runTask(this) === suspended) return suspended
                    }
                    1 -> throwOnFailure(result)
                    else -> {
                        throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unit
            }
        }
    }
}
