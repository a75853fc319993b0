/*
 * Holds two suspend lambdas over HostsEditorViewModel, chosen by constructor argument order.
 * Variant 0 reads the hosts text on Dispatchers.IO through ReadHostsTask, and variant 1 writes the
 * draft through SaveHostsTask using PrivilegedExecutor. Both persist the baseline and draft under
 * fixed keys, update uiState in a compare-and-set retry loop and publish one HostsStatus through
 * status(). Cancellation is rethrown; other failures become a status rather than an exception. In
 * each variant, label 0 starts the work and label 1 handles the resumed result.
 */
package unnamed

import java.util.concurrent.CancellationException

class HostsEditorContinuation : ContinuationBase, SuspendFunction2 {
    var label = 0
    /**
     * The variant is fixed only by which constructor runs, and create calls the same constructor
     * order so the copy keeps it.
     */
    val variant: Int
    val editor: HostsEditorViewModel
    val draft: String?

    // Saves the draft to the hosts file.
    constructor(editor: HostsEditorViewModel, draft: String?, completion: Continuation) : super(2, completion) {
        variant = 1
        this.editor = editor
        this.draft = draft
    }

    // Loads the hosts file into the editor.
    constructor(draft: String?, editor: HostsEditorViewModel, completion: Continuation) : super(2, completion) {
        variant = 0
        this.draft = draft
        this.editor = editor
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p2 as Continuation, p1) as HostsEditorContinuation).invokeSuspend(Unit)

    /**
     * The lambda's first argument is not stored; only editor, draft and the variant carry over
     * into the new frame.
     */
    override fun create(completion: Continuation, value: Any?): Continuation =
        if (variant == 0) {
            HostsEditorContinuation(draft, editor, completion)
        } else {
            HostsEditorContinuation(editor, draft, completion)
        }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        var currentDraft = draft
        val target = editor

        when (variant) {
            0 -> {
                val state = target.uiState

                var text: String? = null
                var failure: Exception? = null

                // Any label other than 0 or 1 means a resume with no pending step.
                if (label != 0 && label != 1) {
                    error("call to 'resume' before 'invoke' with coroutine")
                }
                if (label == 0) {
                    // At label 1 the result is checked inside the try instead, so a failed read is
                    // caught and reported as a status.
                    Preconditions.throwOnFailure(result)
                }
                try {
                    val loaded: Any?
                    if (label == 0) {
                        val dispatcher = kotlinx.coroutines.Dispatchers.IO
                        val readTask = ReadHostsTask(target, null, 1)
                        label = 1
                        loaded = Coroutines.run(dispatcher, readTask, this)
                        if (loaded === suspended) return suspended
                    } else {
                        Preconditions.throwOnFailure(result)
                        loaded = result
                    }
                    text = loaded as String?
                } catch (error: CancellationException) {
                    throw error
                } catch (error: Exception) {
                    failure = error
                }

                if (text != null) {
                    val loadedText = text
                    // A missing draft takes the loaded text, so the editor starts clean. An
                    // existing draft is kept and marked dirty when it differs; for example, draft
                    // "a" with loaded "b" gives isDraftDirty true.
                    if (currentDraft == null) {
                        currentDraft = loadedText
                    }
                    target.baseline = loadedText
                    target.save("hosts_editor_baseline", loadedText)
                    target.save("hosts_editor_draft", currentDraft)
                    // The copy changes only the listed fields, and the loop retries whenever
                    // another writer replaced the state between the read and compareAndSet.
                    while (true) {
                        val current = state.value
                        val updated = current.copy(
                            draftText = currentDraft,
                            operationStatus = null,
                            isEditorReady = true,
                            isDraftDirty = currentDraft != loadedText,
                        )
                        if (state.compareAndSet(current, updated)) break
                    }
                } else {
                    while (true) {
                        val current = state.value
                        val updated = current.copy(
                            operationStatus = null,
                            isEditorReady = false,
                        )
                        if (state.compareAndSet(current, updated)) break
                    }

                    // ROOT_ACCESS_UNAVAILABLE needs both a caught exception and isRootUnavailable
                    // agreeing; a null text with no exception gives READ_FAILED.
                    val status = if (failure != null && isRootUnavailable(failure)) {
                        HostsStatus.ROOT_ACCESS_UNAVAILABLE
                    } else {
                        HostsStatus.READ_FAILED
                    }
                    target.status(status)
                }

                return Unit
            }

            else -> {
                if (label != 0 && label != 1) {
                    error("call to 'resume' before 'invoke' with coroutine")
                }
                if (label == 0) {
                    Preconditions.throwOnFailure(result)
                }
                // AccessBlockedException is matched before the generic handlers, so a blocked save
                // is kept apart from other failures.
                val outcome: HostsSaveResult? = try {
                    val response: Any?
                    if (label == 0) {
                        val saveTask = SaveHostsTask(target, currentDraft, null, 4)
                        label = 1
                        response = PrivilegedExecutor.execute(saveTask, this)
                        if (response === suspended) return suspended
                    } else {
                        Preconditions.throwOnFailure(result)
                        response = result
                    }
                    response as HostsSaveResult?
                } catch (error: AccessBlockedException) {
                    HostsSaveBlocked
                } catch (error: CancellationException) {
                    throw error
                } catch (error: Exception) {
                    HostsSaveFailed
                }

                val saved = outcome is HostsSaved
                // Only a successful save moves the stored baseline and draft to the saved text; on
                // any other outcome the stored draft stays as it was.
                if (saved) {
                    val savedText = (outcome as HostsSaved).text
                    target.baseline = savedText
                    target.save("hosts_editor_baseline", savedText)
                    target.save("hosts_editor_draft", savedText)
                }
                val state = target.uiState
                while (true) {
                    val current = state.value
                    val savedOutcome = if (saved) outcome as HostsSaved else null
                    // On failure the UI keeps its current draft text, and isDraftDirty stays true
                    // because it is only cleared when the save succeeds.
                    val text = if (savedOutcome != null) savedOutcome.text else current.draftText
                    // A blocked save leaves the editor as it was; any other failure locks it.
                    val editorReady: Boolean
                    if (saved) {
                        editorReady = true
                    } else if (outcome == HostsSaveBlocked) {
                        editorReady = current.isEditorReady
                    } else if (outcome == HostsSourceChanged || outcome == HostsSaveFailed || outcome == HostsRollbackFailed) {
                        editorReady = false
                    } else {
                        // This branch handles an outcome outside the known set, and a null
                        // response also lands here; the break leads to the final return null.
                        unreachableState()
                        break
                    }
                    val updated = current.copy(
                        draftText = text,
                        operationStatus = null,
                        isEditorReady = editorReady,
                        isDraftDirty = !saved,
                    )
                    // The status is published only after the compare-and-set succeeds, so each
                    // save reports exactly once.
                    if (state.compareAndSet(current, updated)) {
                        val status: HostsEditorEvent
                        if (saved) {
                            status = HostsStatus.SAVED
                        } else if (outcome == HostsSourceChanged) {
                            status = HostsStatus.SOURCE_CHANGED
                        } else if (outcome == HostsSaveFailed) {
                            status = HostsStatus.SAVE_FAILED
                        } else if (outcome == HostsRollbackFailed) {
                            status = HostsStatus.ROLLBACK_FAILED
                        } else if (outcome == HostsSaveBlocked) {
                            status = HostsStatus.SAVE_BLOCKED
                        } else {
                            unreachableState()
                            break
                        }
                        target.status(status)
                        return Unit
                    }
                }
                // This line is reached only through a break after unreachableState.
                return null
            }
        }
    }
}
