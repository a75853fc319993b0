/*
 * Runs one of six suspending jobs chosen by caseId and casts owner to the type that job needs. The
 * generation value acts as a load counter for cases 0 to 2, a target value for case 4, and a delay
 * length in milliseconds for the default case. The load jobs read data off the main thread,
 * compare generation with the owner's current counter, and write to the owner's state flow only
 * when the two still match, so a newer load supersedes an older one. Each load rethrows
 * cancellation and turns other failures into error states or messages.
 */
package unnamed

import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class SuspendWorker(
    private val owner: Any?,
    private val generation: Long,
    private val caseId: Int,
) {

    /**
     * The status fetch keeps no generation counter and compares session revisions instead, so 0 is
     * passed.
     */
    constructor(owner: StatusViewModel) : this(owner, 0L, 3)

    suspend fun invoke() {
        when (caseId) {
            0 -> hostlistContentLoad(owner as HostlistContentEditorViewModel, generation)
            1 -> hostlistsLoad(owner as HostlistsViewModel, generation)
            2 -> logsRefresh(owner as LogsViewModel, generation)
            3 -> statusFetch(owner as StatusViewModel)
            4 -> animateTarget(owner as ValueAnimation, generation)
            else -> timeoutAfterDelay(owner as TimeoutWaiter, generation)
        }
    }

    private suspend fun hostlistContentLoad(owner: HostlistContentEditorViewModel, generation: Long) {
        try {
            val content: String? = try {
                withContext(Dispatchers.IO) {
                    owner.readHostlistContent()
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // A failed read becomes null, which is reported below as EDITOR_LOAD_FAILED.
                null
            }
            // Results of a superseded load are dropped
            if (generation == owner.loadGeneration) {
                val editorState = owner.state
                if (content != null) {
                    // On success the loaded text is stored as both the persisted baseline and the
                    // persisted draft, and editing is switched on.
                    owner.baselineContent = content
                    owner.persistValue("hostlist_content_editor_baseline", content)
                    owner.persistValue("hostlist_content_editor_draft", content)
                    owner.savedState.put(true, "hostlist_content_editing")
                    editorState.update {
                        it.copy(
                            loadState = EditorLoadState.READY,
                            error = null,
                            isEditing = true,
                            hasLoaded = true,
                            content = content
                        )
                    }
                } else {
                    // On failure loadState is still set to READY, and content and error stay as
                    // they were.
                    editorState.update { it.copy(loadState = EditorLoadState.READY) }
                    owner.emitMessage(EditorMessage.EDITOR_LOAD_FAILED)
                }
            }
        } finally {
            // Only the current load clears loadJob. Otherwise a superseded load would null out the
            // job of the load that replaced it.
            if (generation == owner.loadGeneration) {
                owner.loadJob = null
            }
        }
    }

    private suspend fun hostlistsLoad(owner: HostlistsViewModel, generation: Long) {
        val loadResult: HostlistsLoadResult = try {
            withContext(Dispatchers.IO) {
                owner.readHostlists()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Failures are split into unavailable root access and any other failed root command.
            val error = if (isRootUnavailable(e)) {
                HostlistsError.ROOT_ACCESS_UNAVAILABLE
            } else {
                HostlistsError.ROOT_COMMAND_FAILED
            }
            HostlistsLoadResult(error = error)
        }

        // A stale result returns before touching state and leaves loadJob as it is.
        if (generation != owner.loadGeneration) {
            return
        }
        val mutableStateFlow = owner.state
        mutableStateFlow.update { current ->
            val error = loadResult.error
            val hostlists = loadResult.hostlists
            // On error the lists and counts are cleared and isLoaded is false, so no partial data
            // from a previous load stays on screen.
            if (error != null) {
                current.copy(
                    hostlists = emptyList(),
                    totalEntries = 0,
                    hostlistCount = 0,
                    isLoaded = false,
                    isLoading = false,
                    isRefreshing = false,
                    error = error
                )
            } else {
                current.copy(
                    hostlists = hostlists,
                    totalEntries = hostlists.sumOf { it.entryCount },
                    hostlistCount = hostlists.size,
                    isLoaded = true,
                    isLoading = false,
                    isRefreshing = false,
                    error = null
                )
            }
        }

        owner.loadJob = null
    }

    private suspend fun logsRefresh(owner: LogsViewModel, generation: Long) {
        val mutableStateFlow = owner.uiState
        // The status is set to LOADING before the read, so the UI reflects the load while it runs.
        mutableStateFlow.update { it.copy(commandStatus = LogLoadStatus.LOADING) }

        val result = owner.loadCommandLog()
        // A stale result is dropped, and the status left in place belongs to the newer refresh
        // that replaced this one.
        if (generation != owner.refreshCounter) {
            return
        }
        when (result) {
            is CommandLogLoaded -> {
                val (output, source) = result
                mutableStateFlow.update {
                    it.copy(
                        commandStatus = LogLoadStatus.READY,
                        commandSource = source,
                        commandOutput = output
                    )
                }
            }
            CommandLogEmpty -> {
                mutableStateFlow.update {
                    it.copy(
                        commandStatus = LogLoadStatus.READY,
                        commandSource = "",
                        commandOutput = ""
                    )
                }
            }
            CommandLogFailed -> {
                mutableStateFlow.update {
                    it.copy(
                        commandStatus = LogLoadStatus.ERROR,
                        commandSource = "",
                        commandOutput = ""
                    )
                }
            }
        }
    }

    private suspend fun statusFetch(owner: StatusViewModel) {
        val mutableStateFlow = owner.state
        val atomicBoolean = owner.isFetching
        val monitor = owner.monitor
        // The session revision is captured before the fetch so that a session change during the
        // fetch can be detected.
        val startedAt = monitor.session.revision.value

        try {
            try {
                val snapshot = owner.source.fetch()

                // The snapshot is applied only if the revision is unchanged, and a null snapshot
                // counts as a failed load. Otherwise the fetch is marked as pending.
                if (startedAt == monitor.session.revision.value) {
                    mutableStateFlow.update {
                        it.copy(
                            status = snapshot,
                            error = null,
                            loadFailed = snapshot == null
                        )
                    }
                } else {
                    owner.refreshPending = true
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                if (startedAt == monitor.session.revision.value) {
                    mutableStateFlow.update {
                        it.copy(
                            status = null,
                            error = null,
                            loadFailed = true
                        )
                    }
                } else {
                    owner.refreshPending = true
                }
            }
        } finally {
            // The fetching flag is reset even on cancellation. If a fetch was marked pending and
            // the owner is started, refreshStatus runs again, so a fetch that overlapped a session
            // change is repeated.
            atomicBoolean.set(false)
            if (owner.refreshPending && owner.isStarted) {
                owner.refreshStatus()
            }
        }
    }

    private suspend fun animateTarget(owner: ValueAnimation, generation: Long) {
        // The generation value becomes the animation target.
        owner.animateTo(
            PackedValue(generation),
            MotionSpecs.standard
        )
    }

    private suspend fun timeoutAfterDelay(owner: TimeoutWaiter, generation: Long) {
        // The two delays add up to generation milliseconds, so 100 gives 92 plus 8. A generation
        // below 8 makes the first delay non-positive, so it returns at once and only the 8 ms wait
        // remains.
        delay(generation - 8L)
        delay(8L)
        // If no continuation is set, the timeout resumes nothing.
        owner.continuation?.resumeWithException(WaitTimeoutException(generation))
    }
}
