/*
 * Keeps the log screen's state. The active tab, filter text and auto-scroll flag are restored from
 * preferences, and then either the command log or the selected tab's log is read off the main
 * thread into one state flow. All loads start through refresh, which cancels the previous job of
 * the same kind and tags the new job with a counter, so only the latest result is written. The
 * command log is loaded through SuspendWorker, which reads refreshCounter and uiState directly,
 * while other tabs load inline. Copying works only for text that matches the output currently
 * shown as ready.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.zapret2.app.R
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LogsViewModel(
    private val context: Context,
    private val repository: ExperimentalSettingsRepository,
    @JvmField val preferences: zapret2PreferencesRepository,
    @JvmField val logSource: LogSource,
) : BaseViewModel() {

    /**
     * Holds the running command-log refresh started by refresh. It is cancelled before each new
     * refresh and in onCleared.
     */
    @JvmField var copyJob: Job? = null
    @JvmField var loadJob: Job? = null
    @JvmField var logsActive = false
    /**
     * Incremented for each command-log refresh. SuspendWorker drops a result whose generation no
     * longer equals this value.
     */
    @JvmField var refreshCounter = 0L
    /**
     * Plays the same generation role for loads of tabs other than COMMAND and is checked inside
     * the job that refresh launches.
     */
    @JvmField var filterRevision = 0L
    /**
     * Tab whose log was last written to state. If the active tab differs from it, the tab is
     * reloaded even when its status is READY.
     */
    private var loadedTab: LogTab? = null
    @JvmField val uiState: MutableStateFlow<LogsUiState>
    val state: ReadOnlyUiState
    @JvmField val initialized: AtomicBoolean

    init {
        val storedTab = readStored<String>("logs_tab")
        val tab = if (storedTab != null) {
            // A stored name that matches no LogTab is removed, so the screen falls back to COMMAND
            // and the bad value does not stay in preferences.
            LogTab.values().firstOrNull { it.name == storedTab }.also {
                if (it == null) {
                    preferences.remove("logs_tab")
                }
            }
        } else {
            null
        }
        val filter = readStored<String>("logs_filter") ?: ""
        val autoScroll = readStored<Boolean>("logs_auto_scroll") ?: true

        uiState = MutableStateFlow(
            LogsUiState(
                activeTab = tab ?: LogTab.COMMAND,
                filter = filter,
                autoScroll = autoScroll
            )
        )
        state = ReadOnlyUiState(uiState)
        initialized = AtomicBoolean(false)
        // logsActive is set only inside this coroutine, so refresh and copyToClipboard return
        // early until it runs. The first refresh is not forced, so whether it loads depends on the
        // initial statuses.
        viewModelScope.launch {
            logsActive = true
            refresh(false)
        }
    }

    // Reads a stored value; a value of the wrong type is removed and treated as absent
    private inline fun <reified T> readStored(key: String): T? {
        // A failing get counts as absent. Null also fails the is T check, so a missing key returns
        // null. A value of another type, such as a String stored under logs_auto_scroll, is
        // removed, and the caller's default of true applies.
        val stored = runCatching { preferences.get(key) }.getOrNull()
        if (stored !is T) {
            if (preferences.contains(key)) {
                preferences.remove(key)
            }
            return null
        }
        return stored
    }

    internal suspend fun loadCommandLog(): CommandLogResult =
        try {
            withContext(Dispatchers.IO) {
                logSource.readCommandLog()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            CommandLogFailed
        }

    internal suspend fun loadTabLog(tab: LogTab): TabLogResult =
        try {
            withContext(Dispatchers.IO) {
                logSource.readTabLog(tab)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Uses the same error mapping as loadCommandLog, with TabLogFailed as the failure
            // value.
            TabLogFailed
        }

    override fun onCleared() {
        copyJob?.cancel()
        loadJob?.cancel()
    }

    fun copyToClipboard(label: String, text: String) {
        if (!logsActive) {
            return
        }
        val current = uiState.value
        when (current.activeTab) {
            LogTab.COMMAND -> {
                // Only the exact text now shown for a READY tab can be copied, so text passed in
                // from before a reload is ignored.
                if (current.commandStatus != LogLoadStatus.READY || text != current.commandOutput) {
                    return
                }
            }
            else -> {
                if (current.logStatus != LogLoadStatus.READY || text != current.logOutput) {
                    return
                }
            }
        }
        if (!text.isBlank() && !current.copyBlocked) {
            try {
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
                // The label is passed as the format argument of the confirmation string resource.
                uiState.update {
                    it.copy(message = ResourceErrorMessage(R.string.logs_copied_to_clipboard, arrayOf<Any>(label).toList()))
                }
            } catch (e: Exception) {
                uiState.update {
                    it.copy(message = ResourceErrorMessage(R.string.logs_copy_failed, arrayOf<Any>().toList()))
                }
            }
        }
    }

    fun refresh(force: Boolean) {
        if (!logsActive) {
            return
        }
        val current = uiState.value
        when (current.activeTab) {
            LogTab.COMMAND -> {
                // The command log reloads only when forced or when its status is IDLE or ERROR.
                // READY and LOADING are left alone.
                if ((force || current.commandStatus in listOf(LogLoadStatus.IDLE, LogLoadStatus.ERROR)) && logsActive) {
                    val generation = ++refreshCounter
                    copyJob?.cancel()
                    copyJob = viewModelScope.launch {
                        // Case 2 makes the worker run logsRefresh with this generation.
                        SuspendWorker(this@LogsViewModel, generation, 2).invoke()
                    }
                }
            }
            else -> {
                if ((force || loadedTab != current.activeTab ||
                        current.logStatus in listOf(LogLoadStatus.IDLE, LogLoadStatus.ERROR)) && logsActive
                ) {
                    // The tab is captured before launch, so switching tabs during the load does
                    // not change which log is read. The result is still stored only if this
                    // generation is current.
                    val tab = uiState.value.activeTab
                    val generation = ++filterRevision
                    loadJob?.cancel()
                    loadJob = viewModelScope.launch {
                        uiState.update { it.copy(logStatus = LogLoadStatus.LOADING) }
                        val result = loadTabLog(tab)
                        if (generation == filterRevision) {
                            loadedTab = tab
                            uiState.update {
                                // Any result other than TabLogFailed counts as READY. Output text
                                // is taken only from TabLogLoaded and is empty otherwise.
                                it.copy(
                                    logStatus = if (result == TabLogFailed) LogLoadStatus.ERROR else LogLoadStatus.READY, logOutput = (result as? TabLogLoaded)?.text ?: ""
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
