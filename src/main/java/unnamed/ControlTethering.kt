package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Names under which TetheringToggleLambda knows the control view model, the settings write and
// the status refresh.

/** The control view model (TetheringToggleLambda's and ActionRunner's name for it). */
typealias AutostartManager = ControlViewModel

/** What writing one runtime setting came to. */
typealias AutostartResult = TaskOutcome

/**
 * Writes one runtime setting as root off the main thread: the TaskOutcome, or
 * COROUTINE_SUSPENDED after which continuation is resumed with it.
 */
fun SettingsWriter.write(key: String, value: String, continuation: Continuation<*>): Any? {
    // The root write runs on the IO dispatcher, and the result comes back on the caller's context.
    val body: suspend () -> Any? = { withContext(Dispatchers.IO) { write(mapOf(key to value), WriteMode.DEFAULT) } }
    @Suppress("UNCHECKED_CAST")
    return body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}

/** True when the setting was written; a failure is shown as the error message of the write. */
fun ControlViewModel.applyResult(result: TaskOutcome): Boolean {
    // The failure lands in the state's message with its detail sanitized; the screen then shows it
    // once as a toast.
    if (result is TaskFailed) {
        uiState.value = uiState.value.copy(message = TextErrorMessage(ControlStateMappers.sanitizeDetail(result.message)))
        return false
    }
    return true
}

fun ControlViewModel.showMessage(message: ResourceErrorMessage) = showError(message)

/**
 * Reads the status again (knownStatus when the caller has one): the StatusResult, or
 * COROUTINE_SUSPENDED after which continuation is resumed with it.
 */
fun ControlViewModel.refresh(knownStatus: ServiceStatus?, continuation: Continuation<*>): Any? {
    // Started on the caller's thread without dispatch; loadStatus may complete without suspending.
    val body: suspend () -> Any? = { loadStatus(knownStatus) }
    @Suppress("UNCHECKED_CAST")
    return body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}
