package unnamed

import androidx.lifecycle.viewModelScope
import com.zapret2.app.R
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The presets screen's model under the name that the preset lambdas use. */
typealias ControlModel = AutostartService

/**
 * The presets screen's view model: lists the module's presets, applies one (the root apply script
 * through PresetStore), opens one in the editor and saves it (optionally applying it), imports a
 * picked file after a preview, creates and deletes presets. busy lets one operation run at a time:
 * whoever claims it starts the operation through runOperation, which frees it at the end.
 */
class AutostartService : BaseViewModel() {
    /** The presets on the device (the module's tree through the root shell). */
    @JvmField val store = PresetStore(PresetBackend(), PresetOptions(), PresetRevision())

    /**
     * Claimed with compareAndSet(false, true) before an operation starts and freed only in
     * runOperation's finally. At most one operation runs; a refused call does nothing at all.
     */
    @JvmField val busy = AtomicBoolean(false)
    private val state = MutableStateFlow(PresetsUiState())
    @JvmField val uiState: StateFlow<PresetsUiState> = state

    init {
        // The list starts loading as soon as the view model is made.
        refresh()
    }

    /** A name the presets screen may act on: a safe ".txt" file name that is no temporary file. */
    fun isKnownPreset(name: String): Boolean =
        PresetNames.isValid(name, null) && name.endsWith(".txt") && !name.startsWith("_")

    /** Shows the operation in progress with its message; cancellable is kept for the screen. */
    fun showProgress(operation: PresetOperation, message: ErrorMessage, cancellable: Boolean) {
        // Starting an operation also clears the previous result message.
        state.update { it.copy(operation = operation, progress = message, message = null) }
    }

    /**
     * Runs a claimed operation (a suspend lambda taking its continuation) in the view model's
     * scope, then clears the progress and frees busy.
     */
    fun runOperation(operation: LambdaFunction) {
        viewModelScope.launch {
            try {
                // The operation gets this coroutine's continuation. It either returns its result
                // at once or suspends and resumes it later.
                suspendCoroutineUninterceptedOrReturn<Any?> { operation.invoke(it) }
            } catch (e: CancellationException) {
                // Rethrown so that cancellation is not shown as an error message; finally still
                // frees busy.
                throw e
            } catch (e: Exception) {
                // Any other failure becomes a message, using toString when the exception has no
                // message.
                state.update { it.copy(message = ErrorMessage(e.message ?: e.toString())) }
            } finally {
                // Runs after success, failure and cancellation alike, so a finished operation
                // never leaves busy claimed.
                state.update { it.copy(operation = null, progress = null) }
                busy.set(false)
            }
        }
    }

    /** Loads the list again, unless an operation runs. */
    fun refresh() {
        // A refresh during another operation is dropped, not queued.
        if (!busy.compareAndSet(false, true)) return
        startLoad()
    }

    /** Starts loading the list; the caller has claimed busy, which the load frees at its end. */
    fun startLoad() {
        showProgress(PresetOperation.LOAD, ResourceErrorMessage(R.string.presets_loading), false)
        runOperation(StepLambda { loadPresets() })
    }

    /** The apply step (kind 0 of SuspendingLookup), called with the lambda's continuation. */
    fun activate(name: String, completion: Continuation): Any? =
        suspend { applyPreset(name) }.startCoroutineUninterceptedOrReturn(completion)

    /** The open-editor step (kind 1 of SuspendingLookup), called with the lambda's continuation. */
    fun deactivate(name: String, completion: Continuation): Any? =
        suspend { openEditor(name) }.startCoroutineUninterceptedOrReturn(completion)

    /** Reads the preset files and the current preset into the list. */
    suspend fun loadPresets() {
        val listing = try {
            // Any failure except cancellation counts as a failed load, not as an error for
            // runOperation.
            store.backend.process()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
        if (listing == null) {
            // loaded is set on failure too, so the screen leaves its loading state. The old
            // presets list stays.
            state.update { it.copy(loaded = true, loadFailed = true, message = ResourceErrorMessage(R.string.presets_load_failed)) }
            return
        }
        state.update {
            it.copy(
                loaded = true,
                loadFailed = false,
                presets = listing.names.map { name -> PresetEntry(name, name == listing.current) },
                activePreset = listing.current,
            )
        }
    }

    /** Applies the preset and reports the outcome; the list is read again afterwards. */
    suspend fun applyPreset(name: String) {
        val result = store.requestPreset(name)
        // The list is reloaded whatever the result, so activePreset shows the device after the
        // attempt.
        loadPresets()
        state.update { it.copy(message = resultMessage(name, result)) }
    }

    /** Opens the preset's text in the editor. */
    suspend fun openEditor(name: String) {
        // The original and the draft both start as the stored text; the original goes back to
        // savePreset to check the file is unchanged.
        when (val file = store.loadPresetSafely(name)) {
            is PresetFileText -> state.update { it.copy(editorSession = EditorSession(name, file.text, file.text)) }
            else -> state.update { it.copy(message = ResourceErrorMessage(R.string.presets_result_failed, listOf(name))) }
        }
    }

    /** The editor's text as typed. */
    fun updateDraft(text: String) {
        // With no open editor, the session stays null and the text is dropped.
        state.update { s -> s.copy(editorSession = s.editorSession?.copy(draft = text)) }
    }

    /** Closes the editor without saving. */
    fun closeEditor() {
        state.update { it.copy(editorSession = null) }
    }

    /**
     * Saves the editor's draft over the preset, provided the stored text is still the one the
     * editor opened with; apply also makes it the current preset. The editor stays open unless
     * the save succeeded.
     */
    fun saveEditor(apply: Boolean) {
        // Checked before claiming busy, so with no editor busy stays free.
        val session = state.value.editorSession ?: return
        if (!busy.compareAndSet(false, true)) return
        showProgress(PresetOperation.SAVE, ResourceErrorMessage(R.string.presets_saving, listOf(session.name)), false)
        runOperation(StepLambda {
            val result = store.savePreset(session.name, session.originalText, session.draft, apply)
            // Only the outcomes in SUCCESS close the editor; on any other the draft stays open for
            // another try.
            val saved = result.outcome() in SUCCESS
            loadPresets()
            state.update {
                it.copy(
                    editorSession = if (saved) null else it.editorSession,
                    message = resultMessage(session.name, result),
                )
            }
        })
    }

    /** A picked file: its text becomes a pending import with the preview of what it would run. */
    fun importPreset(displayName: String, text: String) {
        val name = importName(displayName)
        if (!busy.compareAndSet(false, true)) return
        showProgress(PresetOperation.IMPORT, ResourceErrorMessage(R.string.presets_importing, listOf(name)), false)
        runOperation(StepLambda {
            val preview = TempPreviewCoroutine(store, name, text).invoke()
            // Anything but a PresetPreview leaves no pending import and shows a failure message.
            if (preview is PresetPreview) {
                state.update { it.copy(pendingImport = PresetImport(name, text, preview)) }
            } else {
                state.update { it.copy(message = ResourceErrorMessage(R.string.presets_preview_failed, listOf(name))) }
            }
        })
    }

    /** A file from the document picker: read as UTF-8 text, then previewed (importPreset). */
    fun importDocument(document: PickedDocument) {
        val name = importName(document.displayName ?: "imported")
        val bytes = document.bytes
        val text = bytes?.let { decodeUtf8(it) }
        // Checked in order: unread bytes, then size, then invalid UTF-8. Only the first problem
        // found is reported.
        val problem = when {
            bytes == null -> R.string.presets_import_read_failed
            document.tooLarge() -> R.string.presets_import_too_large
            text == null -> R.string.presets_import_invalid
            else -> 0
        }
        // 0 stands for no problem; Android resource ids are never 0.
        if (problem != 0) {
            state.update { it.copy(message = ResourceErrorMessage(problem, listOf(name))) }
            return
        }
        // text is non-null here, since a null text set a problem above.
        importPreset(name, text!!)
    }

    /** Writes the pending import as a new preset (refused when a preset of that name exists). */
    fun confirmImport() {
        val pending = state.value.pendingImport ?: return
        if (!busy.compareAndSet(false, true)) return
        showProgress(PresetOperation.SAVE, ResourceErrorMessage(R.string.presets_saving, listOf(pending.name)), false)
        runOperation(StepLambda {
            // A null original text marks a new file, so an existing preset of that name is refused
            // rather than overwritten.
            val result = store.savePreset(pending.name, null, pending.text, false)
            loadPresets()
            // The pending import is dropped whatever the result.
            state.update { it.copy(pendingImport = null, message = resultMessage(pending.name, result)) }
        })
    }

    /** Drops the pending import. */
    fun cancelImport() {
        state.update { it.copy(pendingImport = null) }
    }

    /** Creates a preset (or selects it when it exists already) through the preset file step. */
    fun createPreset(name: String) {
        if (!busy.compareAndSet(false, true)) return
        showProgress(PresetOperation.CREATE, ResourceErrorMessage(R.string.presets_creating, listOf(name)), false)
        runOperation(StepLambda {
            // The (name, store) argument order picks the create constructor; deletePreset passes
            // (store, name).
            val outcome = suspendCoroutineUninterceptedOrReturn<Any?> {
                PresetFileContinuation(name, store, it).invokeSuspend(Unit)
            }
            loadPresets()
            // The step may return a full result, a bare outcome or anything else; anything else
            // counts as failed.
            val result = when (outcome) {
                is PresetResult -> outcome
                is PresetOutcome -> PresetResult(outcome, null)
                else -> PresetFailed
            }
            state.update { it.copy(message = resultMessage(name, result)) }
        })
    }

    /** Deletes a preset file; the current preset is kept. */
    fun deletePreset(name: String) {
        // A name that fails isKnownPreset is refused before busy is claimed, and no message is
        // shown.
        if (!isKnownPreset(name) || !busy.compareAndSet(false, true)) return
        showProgress(PresetOperation.DELETE, ResourceErrorMessage(R.string.presets_deleting, listOf(name)), false)
        runOperation(StepLambda {
            val deleted = suspendCoroutineUninterceptedOrReturn<Any?> {
                PresetFileContinuation(store, name, it).invokeSuspend(Unit)
            }
            loadPresets()
            // Only a result of exactly true counts as deleted; false or any other value reports
            // failure.
            val message = if (deleted == true) R.string.presets_deleted else R.string.presets_result_failed
            state.update { it.copy(message = ResourceErrorMessage(message, listOf(name))) }
        })
    }

    /** The last result message was shown. */
    fun clearMessage() {
        state.update { it.copy(message = null) }
    }

    companion object {
        /**
         * The outcomes after which saveEditor closes the editor.
         */
        private val SUCCESS = setOf(PresetOutcome.APPLIED, PresetOutcome.SAVED, PresetOutcome.SAVED_AND_APPLIED)

        /** The picked file's name as a preset name: unsafe characters become '_', ".txt" added. */
        @JvmStatic
        fun importName(displayName: String): String {
            // For example, "dl/My List.txt" gives "My_List.txt" and "..x" gives "x.txt". A name of
            // only non-ASCII letters turns into underscores, is trimmed to empty and becomes
            // "imported.txt".
            val base = displayName.substringAfterLast('/').removeSuffix(".txt")
                .map { c -> if (c.isLetterOrDigit() && c.code < 128 || c == '-' || c == '_' || c == '.') c else '_' }
                .joinToString("").trimStart('.', '_', '-').take(120)
            // take(120) caps the base, so the result is at most 124 characters with ".txt".
            return (base.ifEmpty { "imported" }) + ".txt"
        }

        @JvmStatic
        fun decodeUtf8(bytes: ByteArray): String? = HostlistText.decodeUtf8(bytes)

        /** The message shown for a preset operation's result. */
        @JvmStatic
        fun resultMessage(name: String, result: PresetResult): ErrorMessage =
            when (result.outcome()) {
                PresetOutcome.APPLIED -> ResourceErrorMessage(R.string.presets_result_applied, listOf(name))
                PresetOutcome.SAVED -> ResourceErrorMessage(R.string.presets_result_saved, listOf(name))
                PresetOutcome.SAVED_AND_APPLIED -> ResourceErrorMessage(R.string.presets_result_saved_and_applied, listOf(name))
                // Both rollback outcomes share one message.
                PresetOutcome.ROLLED_BACK, PresetOutcome.APPLY_ROLLED_BACK ->
                    ResourceErrorMessage(R.string.presets_result_rolled_back, listOf(name))
                PresetOutcome.INCONSISTENT -> ResourceErrorMessage(R.string.presets_result_inconsistent, listOf(name))
                PresetOutcome.CONFLICT -> ResourceErrorMessage(R.string.presets_result_conflict, listOf(name))
                // BUSY names no preset; its message takes no arguments.
                PresetOutcome.BUSY -> ResourceErrorMessage(R.string.presets_result_busy, emptyList<Any>())
                // The rejection's text is the second argument, or empty when there is none.
                PresetOutcome.REJECTED ->
                    ResourceErrorMessage(R.string.presets_result_rejected, listOf(name, result.rejection?.text.orEmpty()))
                PresetOutcome.FAILED -> ResourceErrorMessage(R.string.presets_result_failed, listOf(name))
            }
    }
}
