package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Runs the app's privileged changes (hosts, DNS and module data writes done through the root
 * shell) one at a time on the IO dispatcher. Before a change runs, the root shell is asked whether
 * the module has a removal or update pending; then the change is refused with
 * AccessBlockedException. Called from hand-written state machines with their continuation.
 */
object PrivilegedExecutor {
    /**
     * One lock for every task, so privileged changes never overlap.
     */
    private val mutex = Mutex()

    /** The gate script: exit code 10 means changes to the module are blocked. */
    private val gateScript =
        "if [ -e ${ShellCommands.quote(ModulePaths.REMOVE_MARKER)} ] || [ -e ${ShellCommands.quote(ModulePaths.UPDATE_MARKER)} ]" +
            " || [ -d ${ShellCommands.quote(ModulePaths.STAGED_UPDATE_DIR)} ]; then exit 10; fi"

    /**
     * Throws AccessBlockedException when the module has a removal or update pending (blocks on
     * the root shell: call it off the main thread). For a change that already runs inside a task
     * of this executor and must not wait for its lock again.
     */
    @JvmStatic
    fun checkGate() {
        val gate = ShellRunner.run(gateScript, RunPurpose.OBSERVATION)
        // Any exit code other than 10 lets the change go ahead.
        if (gate.exitCode == 10) {
            throw AccessBlockedException("the zapret2 module has a removal or update pending")
        }
    }

    /**
     * Runs [task] (a suspend lambda taking no argument) and gives its value, or
     * COROUTINE_SUSPENDED after which [continuation] is resumed with it.
     */
    @JvmStatic
    fun execute(task: Function1<*, *>, continuation: Continuation<*>): Any? {
        @Suppress("UNCHECKED_CAST")
        val body = task as (suspend () -> Any?)
        // The gate is checked inside the lock, so no other change can run between the check and
        // the task. It is also checked on IO, because checkGate blocks on the root shell.
        val guarded: suspend () -> Any? = {
            mutex.withLock {
                withContext(Dispatchers.IO) {
                    checkGate()
                    body()
                }
            }
        }
        // Starts without dispatching, so the value comes back directly when nothing suspends.
        @Suppress("UNCHECKED_CAST")
        return guarded.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }
}
