@file:JvmName("LogsViewModelActions")

package unnamed

import androidx.lifecycle.viewModelScope
import com.zapret2.app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// What the logs screen asks of LogsViewModel beyond its own members (Java: static methods of
// LogsViewModelActions taking the view model first): the filter and auto-scroll settings, the
// one-shot message, clearing the log, and the screen's start and stop. The tab switch is
// ActionRunner kind 27.

/** Shows only lines containing text; kept under "logs_filter". */
fun LogsViewModel.setFilter(text: String) {
    // The state changes first, so the screen shows the filter even if saving it fails.
    uiState.update { it.copy(filter = text) }
    preferences.save(text, "logs_filter")
}

/** Turns following the end of the log on or off; kept under "logs_auto_scroll". */
fun LogsViewModel.toggleAutoScroll() {
    // enabled is computed once outside update, so the value saved is the one written even if
    // update retries its lambda.
    val enabled = !uiState.value.autoScroll
    uiState.update { it.copy(autoScroll = enabled) }
    preferences.save(enabled, "logs_auto_scroll")
}

/** The screen showed the message. */
fun LogsViewModel.consumeMessage() {
    uiState.update { it.copy(message = null) }
}

/** Empties the service log as root (after the screen's confirmation), then reads the tab again. */
fun LogsViewModel.clearLogs() {
    // Does nothing while the screen is stopped.
    if (!logsActive) return
    viewModelScope.launch {
        val cleared = try {
            withContext(Dispatchers.IO) { logSource.clearMainLog() }
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            false
        }
        uiState.update {
            it.copy(message = ResourceErrorMessage(if (cleared) R.string.logs_cleared else R.string.logs_clear_failed))
        }
        // The tab is read again only after a successful clear; after a failure the shown text
        // stays.
        if (cleared) refresh(true)
    }
}

/**
 * The screen started (true: loads go on, the shown tab is read if it is not loaded) or stopped
 * (false: running loads are cancelled, their results dropped, and a LOADING state goes back to IDLE).
 */
fun LogsViewModel.setActive(active: Boolean) {
    if (active) {
        logsActive = true
        refresh(false)
        return
    }
    // logsActive goes false before the jobs are cancelled, so a clear requested from here on
    // returns at once.
    logsActive = false
    refreshCounter++
    filterRevision++
    copyJob?.cancel()
    copyJob = null
    loadJob?.cancel()
    loadJob = null
    // Only LOADING goes back to IDLE, since the cancelled loads won't finish it. Other statuses
    // are kept.
    uiState.update {
        it.copy(
            logStatus = if (it.logStatus == LogLoadStatus.LOADING) LogLoadStatus.IDLE else it.logStatus,
            commandStatus = if (it.commandStatus == LogLoadStatus.LOADING) LogLoadStatus.IDLE else it.commandStatus,
        )
    }
}
