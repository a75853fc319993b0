/*
 * Runs a service script with a status flag and turns the outcome into a `CommandOutcome` that says
 * whether the service reached the expected active or stopped state. If the script succeeded and
 * printed exactly one protocol marker, its status line is parsed first. A matching parsed status
 * succeeds at once. Otherwise, `waitLoop` reads the status, then up to four more times 250 ms
 * apart, before failing. If the script failed, one status read decides through
 * `continueAfterRetry`. Every local needed after a suspension is stored in fields, and `label`
 * records which resume point `invokeSuspend` continues from.
 */
package unnamed

import java.io.Serializable
import java.util.ArrayList
import java.util.Locale

class ServiceCommandRunner(command: String, expectActive: Boolean, expectedName: String?, action: ServiceAction, completion: CoroutineContinuation?) : ContinuationBase(2, completion), SuspendFunction2 {
    lateinit var holderRef: FileRef
    var unused: Int = 0
    var result: FileRef? = null
    val action: ServiceAction
    val command: String
    lateinit var holder: ShellResult
    lateinit var pendingHolder: Serializable
    /**
     * `retryIndex` is the number of polls already done and `attempts` is the poll limit. Both are
     * saved before each suspension inside `waitLoop`.
     */
    var retryIndex: Int = 0
    var waitForActive: Boolean = false
    var savedIndex: Int = 0
    var attempts: Int = 0
    /**
     * The labels are: 0, not started; 1, after the script ran; 2, after the status read on
     * failure; 3, after the first status read; 4, after a 250 ms pause; 5, after a poll read.
     */
    var label: Int = 0
    val expectActive: Boolean
    val expectedName: String?

    init {
        this.command = command
        this.expectActive = expectActive
        this.expectedName = expectedName
        this.action = action
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val qw1 = p1 as kotlinx.coroutines.CoroutineScope
        val qt1 = p2 as CoroutineContinuation
        // Each invocation works on a fresh copy made by `create`, so the label and saved fields
        // start from zero.
        return (create(qt1, qw1) as ServiceCommandRunner).invokeSuspend(Unit)
    }

    override fun create(completion: CoroutineContinuation, value: Any?): CoroutineContinuation {
        return ServiceCommandRunner(
            command,
            expectActive,
            expectedName,
            action,
            completion
        )
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutine_SUSPENDED: Any = CoroutineSingletons.COROUTINE_SUSPENDED
        val h: ShellResult
        if (label == 0) {
            RuntimeHelpers.throwOnFailure(result)
            // The script path is quoted inside an `sh` call, and an environment flag asks the
            // script to print status lines.
            val cmd = ShellCommands.prepare("ZAPRET2_EMIT_STATUS_V6=1 sh \"${command}\"")
            label = 1
            val o3 = ServiceStatusProbe.runCommand(cmd, true, LogCategory.LIFECYCLE, this)
            if (o3 === coroutine_SUSPENDED) {
                return coroutine_SUSPENDED
            }
            h = o3 as ShellResult
        } else if (label == 1) {
            RuntimeHelpers.throwOnFailure(result)
            h = result as ShellResult
        } else if (label == 2) {
            h = holder
            RuntimeHelpers.throwOnFailure(result)
            return continueAfterRetry(result as ServiceStatus, h)
        } else if (label == 3) {
            val hold = pendingHolder as FileRef
            val ref = holderRef
            h = holder
            RuntimeHelpers.throwOnFailure(result)
            hold.value = result
            // The first status read has landed. Polling starts at index 0 with a limit of 4.
            return waitLoop(ref, h, 4, 0, action, expectActive)
        } else if (label == 4) {
            val p = unused
            val o5 = savedIndex
            val n = retryIndex
            val q = waitForActive
            val m = attempts
            // While waiting in `waitLoop`, `pendingHolder` holds the action rather than a file
            // ref.
            val k = pendingHolder as ServiceAction
            val l = holderRef
            h = holder
            RuntimeHelpers.throwOnFailure(result)
            this.holder = h
            this.holderRef = l
            this.pendingHolder = k
            this.result = l
            this.attempts = m
            this.waitForActive = q
            this.retryIndex = n
            this.savedIndex = o5
            this.unused = p
            this.label = 5
            // After the pause, the next status is read. If that read suspends, the resume comes
            // back at label 5.
            val o4 = ServiceStatusProbe.readStatus(this)
            if (o4 === coroutine_SUSPENDED) {
                return coroutine_SUSPENDED
            }
            l.value = o4
            // Polling continues with the index advanced by one.
            return waitLoop(l, h, m, n + 1, k, q)
        } else if (label == 5) {
            val n = retryIndex
            val q = waitForActive
            val m = attempts
            val l = this.result
            val k = pendingHolder as ServiceAction
            val j = holderRef
            h = holder
            RuntimeHelpers.throwOnFailure(result)
            // At label 5 the `result` field is the shared status holder, so the new reading
            // replaces the old one.
            l!!.value = result
            return waitLoop(j, h, m, n + 1, k, q)
        } else {
            ErrorReporter.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        // When the script itself failed, one status read is made and judged by
        // `continueAfterRetry`.
        if (!h.succeeded) {
            holder = h
            label = 2
            val retried = ServiceStatusProbe.readStatus(this)
            if (retried === coroutine_SUSPENDED) {
                return coroutine_SUSPENDED
            }
            return continueAfterRetry(retried as ServiceStatus, h)
        } else {
            var i: ServiceStatus? = null
            // Output is parsed only when the script reported status and exactly one line equals
            // the protocol marker. Zero markers, or two or more, skip parsing.
            if (h.statusReported) {
                val b = h.outputLines!!
                var count = 0
                if (!b.isEmpty()) {
                    for (it in b) {
                        if (PathUtils.areEqual(it as String, "Z2_PROTOCOL=6")) {
                            count++
                            if (count < 0) {
                                CollectionErrors.countOverflow()
                                throw NullPointerException()
                            }
                        }
                    }
                }
                if (count == 1) {
                    val hold: MutableList<Any?> = ArrayList()
                    for (element in b) {
                        if (StringUtils.startsWith(element as String, "Z2_STATUS=")) {
                            hold.add(element)
                        }
                    }
                    val hold2 = CollectionHelpers.elementOrNull(hold) as String?
                    val v: Int? = if (hold2 == null) {
                        null
                    } else {
                        // The number is taken from the text after the first `=`. For example,
                        // `Z2_STATUS=0` gives 0, which the copy below records as success with
                        // status 0.
                        ServiceStatusProbe.parseIntOrNull(StringUtils.substringAfter(hold2, '='))
                    }
                    if (v != null) {
                        val status =
                            ServiceStatusProbe.toStatus(ShellResult.copy(h, v == 0, false, v, 478))
                        // Only a valid status is kept, so an invalid status also falls through to
                        // polling.
                        if (status.isValid) {
                            i = status
                        }
                    }
                }
            }
            if (i != null) {
                // A parsed status that does not match the expected active or stopped state is
                // dropped, and polling takes over.
                if (if (expectActive) !i.isFullyActive() else !i.isFullyStopped()) {
                    i = null
                }
                if (i != null) {
                    return CommandOutcome(true, action, i, h, null, 16)
                }
            }
            // This holder carries the latest status through the label 3, 4 and 5 resumes, and
            // `waitLoop` reads and refreshes it.
            val hold = FileRef(0)
            holder = h
            holderRef = hold
            pendingHolder = hold
            label = 3
            val waitLoadResult = ServiceStatusProbe.readStatus(this)
            if (waitLoadResult === coroutine_SUSPENDED) {
                return coroutine_SUSPENDED
            }
            hold.value = waitLoadResult
            return waitLoop(hold, h, 4, 0, action, expectActive)
        }
    }

    /**
     * A failed script still counts as success when the name check is enabled, an active state is
     * expected, the expected name is non-empty and equals the status profile name, and the status
     * is fully active.
     */
    private fun continueAfterRetry(r1: ServiceStatus, h: ShellResult): Any {
        var l = 0
        if (h.nameCheckEnabled && expectActive) {
            val n0 = expectedName
            if (n0 != null && n0.length != 0 && PathUtils.areEqual(r1.profileName, n0) &&
                (if (expectActive) r1.isFullyActive() else r1.isFullyStopped())
            ) {
                l = 1
            }
        }
        if (l != 0) {
            return CommandOutcome(true, action, r1, h, null, 16)
        }
        // `Locale.ROOT` keeps the lowercasing independent of the device locale. For example, an
        // action named START gives "start command failed".
        val str = action.name.lowercase(Locale.ROOT)
        return CommandOutcome(false, action, r1, h, "$str command failed")
    }

    // checks the status, then waits 250 ms and reads it again, at most count times
    private fun waitLoop(hold: FileRef, h: ShellResult, count: Int, start: Int, mode: ServiceAction, active: Boolean): Any? {
        var i = start
        while (true) {
            val status = hold.value as ServiceStatus
            // The current status is checked before the limit, so a match on the last reading still
            // succeeds. With a start index of 0 and a limit of 4, up to five readings are checked.
            if (if (active) status.isFullyActive() else status.isFullyStopped()) {
                return CommandOutcome(true, mode, hold.value as ServiceStatus, h, null, 16)
            }
            // Once the index reaches the limit, the result is a failure whose message depends on
            // which state was expected.
            if (i >= count) {
                val hold6 = hold.value as ServiceStatus
                val s: String = if (expectActive) {
                    "Service command completed, but nfqws2 and its NFQUEUE rules were not both active"
                } else {
                    "Stop command completed, but an nfqws2 process or stale NFQUEUE rules remain"
                }
                return CommandOutcome(false, action, hold6, h, s)
            }
            // Loop state is saved before the pause. If the pause suspends, `invokeSuspend` resumes
            // at label 4 and continues the loop itself, with this method returning the suspended
            // marker.
            this.holder = h
            this.holderRef = hold
            this.pendingHolder = mode
            this.result = null
            this.attempts = count
            this.waitForActive = active
            this.retryIndex = i
            this.savedIndex = i
            this.unused = 0
            this.label = 4
            if (AsyncUtils.pause(250L, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                break
            }
            this.holder = h
            this.holderRef = hold
            this.pendingHolder = mode
            // The `result` field is set to the holder here so that a suspended read resumed at
            // label 5 writes into the same holder.
            this.result = hold
            this.attempts = count
            this.waitForActive = active
            this.retryIndex = i
            this.savedIndex = i
            this.unused = 0
            this.label = 5
            val refreshed = ServiceStatusProbe.readStatus(this)
            if (refreshed === CoroutineSingletons.COROUTINE_SUSPENDED) {
                break
            }
            // The index advances only after a fresh reading has been stored.
            hold.value = refreshed
            i++
        }
        return CoroutineSingletons.COROUTINE_SUSPENDED
    }
}
