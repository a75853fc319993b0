/*
 * Runs one hostlist load step as a coroutine body, with mode selecting the branch. Each branch
 * does its I/O on Dispatchers.IO. It then compares its captured version with
 * controller.loadGeneration, so a result from a load superseded in the meantime changes nothing.
 * Results are written to controller._uiState as copy updates, and the editor branch also stores
 * saved-state keys and sends events. The finally blocks clear loadJob, or isLoadingHostlists in
 * mode 1, only while this run is still the current generation, so a stale run cannot clear a newer
 * run's marker.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

// mode 0 loads the first page, mode 1 loads the next page, any other mode opens the content editor
class HostlistEditorLoader(
    private val version: Long,
    private val controller: HostlistEditor,
    private val text: String?,
    private val mode: Int
) {
    suspend fun invoke() {
        when (mode) {
            0 -> try {
                // The total count is fetched before any page; a null count ends the load as
                // LOAD_FAILED and no page is requested.
                val totalCount = withContext(Dispatchers.IO) { controller.loadTotalCount() }
                // Checked after every suspension because loadGeneration may advance while the IO
                // call runs; returning here still runs the finally block, which then leaves
                // loadJob alone.
                if (version != controller.loadGeneration) return
                if (totalCount == null) {
                    controller._uiState.update {
                        it.copy(status = ContentStatus.ERROR, error = ContentError.LOAD_FAILED)
                    }
                    return
                }
                controller._uiState.update { it.copy(totalCount = totalCount) }
                val loadedContent = withContext(Dispatchers.IO) {
                    controller.loadFirstPage(text)
                }
                when (loadedContent) {
                    is PageLoaded -> {
                        if (version != controller.loadGeneration) return
                        // Reset rather than incremented because a first-page load replaces all
                        // entries: 1 for a non-empty page, 0 for an empty one, and later non-empty
                        // pages add 1 each.
                        controller.loadedHostCount = if (loadedContent.items.isNotEmpty()) 1 else 0
                        controller._uiState.update {
                            it.copy(
                                entries = loadedContent.items,
                                nextPage = loadedContent.nextPage,
                                status = ContentStatus.READY,
                                error = null
                            )
                        }
                    }
                    PageFailed -> {
                        if (version == controller.loadGeneration) {
                            controller._uiState.update {
                                it.copy(status = ContentStatus.ERROR, error = ContentError.LOAD_FAILED)
                            }
                        }
                    }
                }
            } finally {
                if (version == controller.loadGeneration) {
                    controller.loadJob = null
                }
            }
            1 -> try {
                val loadedContent = withContext(Dispatchers.IO) {
                    controller.loadNextPage(text)
                }
                // results for an outdated load or another hostlist are dropped
                if (version == controller.loadGeneration &&
                    text == controller._uiState.value.selectedHostlist
                ) {
                    when (loadedContent) {
                        is PageLoaded -> {
                            // An empty page leaves entries and loadedHostCount unchanged but can
                            // still move the nextPage cursor.
                            if (loadedContent.items.isNotEmpty()) {
                                controller._uiState.update {
                                    it.copy(entries = it.entries + loadedContent.items)
                                }
                                controller.loadedHostCount++
                            }
                            controller._uiState.update {
                                // A null nextPage keeps the previous cursor, e.g. a stored
                                // nextPage of 2 with a page reporting null stays 2.
                                it.copy(nextPage = loadedContent.nextPage ?: it.nextPage)
                            }
                        }
                        PageFailed -> {
                            controller._uiState.update {
                                // A failed next page becomes a full error only when nothing is
                                // shown yet; with entries visible the state is kept unchanged.
                                if (it.entries.isEmpty()) {
                                    it.copy(status = ContentStatus.ERROR, error = ContentError.LOAD_FAILED)
                                } else {
                                    it
                                }
                            }
                        }
                    }
                    // Reads entries after the update above, so an empty list here means the error
                    // status was just set and no LOAD_MORE_FAILED event is sent.
                    if (loadedContent == PageFailed && controller._uiState.value.entries.isNotEmpty()) {
                        controller.sendEvent(EditorEvent.LOAD_MORE_FAILED)
                    }
                }
            } finally {
                if (version == controller.loadGeneration) {
                    controller.isLoadingHostlists = false
                }
            }
            else -> try {
                // Any non-cancellation exception from reading becomes null and is handled as a
                // failed load; CancellationException is rethrown so coroutine cancellation still
                // propagates.
                val baseline = try {
                    withContext(Dispatchers.IO) { controller.readHostlistContent() }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    null
                }
                if (version != controller.loadGeneration) return
                // Besides the error state, editing is switched off and EDITOR_LOAD_FAILED is sent.
                if (baseline == null) {
                    controller._uiState.update {
                        it.copy(
                            status = ContentStatus.ERROR,
                            error = ContentError.LOAD_FAILED,
                            isEditing = false
                        )
                    }
                    controller.sendEvent(EditorEvent.EDITOR_LOAD_FAILED)
                    return
                }
                // A non-null text becomes the draft in place of the file content; with null text
                // the draft equals the baseline, so hasChanges starts false, while text "a" over
                // baseline "b" gives true.
                val draft = text ?: baseline
                // The baseline is kept on the controller and, with the draft and the editing flag,
                // in saved state before uiState switches to editing.
                controller.baselineContent = baseline
                controller.saveState("hostlist_content_editor_baseline", baseline)
                controller.saveState("hostlist_content_editor_draft", draft)
                controller.savedState.put(true, "hostlist_content_editing")
                controller._uiState.update {
                    it.copy(
                        status = ContentStatus.READY,
                        error = null,
                        isEditing = true,
                        editorContent = draft,
                        hasChanges = draft != baseline
                    )
                }
            } finally {
                if (version == controller.loadGeneration) {
                    controller.loadJob = null
                }
            }
        }
    }
}
