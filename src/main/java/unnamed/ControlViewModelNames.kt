package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Names under which ControlViewModel.kt knows the control screen's sessions and service commands.

typealias RollbackSession = OperationSession

/**
 * Rollback and purge sessions share one type, so a change to OperationSession applies to both.
 */
typealias PurgeSession = OperationSession

typealias ServiceCommandResult = CommandOutcome

/**
 * Runs this lifecycle command through ServiceCommandRunner on the IO dispatcher: the module's
 * script, then status reads until the service reaches the state the action expects.
 */
suspend fun ServiceAction.execute(): CommandOutcome =
    withContext(Dispatchers.IO) {
        // this@execute is the ServiceAction, not the withContext scope.
        val runner = ServiceCommandRunner(script, expectActive, null, this@execute, null)
        // The runner gets this coroutine's continuation uninterpreted: it returns either the
        // outcome or COROUTINE_SUSPENDED and then resumes cont itself, without redispatch.
        suspendCoroutineUninterceptedOrReturn<CommandOutcome> { cont -> runner.invoke(this, cont) }
    }

// The status snapshot under the names the view model's status load reads.

/** The lifecycle (recovery) state: IDLE, RECOVERED and UNKNOWN settle, OWNED and ACTIVE run, AMBIGUOUS and RECOVERY_FAILED block. */
val ServiceStatus.state: RecoveryState get() = lifecycleState

/** Anything but a clean stop: the process, its rules or its owned state are (partly) up. */
val ServiceStatus.isEnabled: Boolean get() = !isStopped()

/** The service process runs and its pid was verified against its start time. */
val ServiceStatus.isProcessAlive: Boolean get() = processRunning && pidVerified

/** The process start time in clock ticks as the status script printed it. */
val ServiceStatus.startTime: String get() = pidStarttime ?: ""

/** The status word the script declared ("ok", "stopped", "degraded"...). */
val ServiceStatus.statusCode: String? get() = declaredStatus

val ServiceStatus.lastError: String? get() = error

/** Running means fully healthy: process, verified pid, queue and every expected rule. */
fun ServiceStatus.isRunning(): Boolean = isHealthy()

/** Partly up: not healthy, yet the process or its rules are there. */
val ServiceStatus.isDegraded: Boolean get() = !isHealthy() && (processRunning || iptablesActive)

typealias ProcessDetails = ProcessStats
