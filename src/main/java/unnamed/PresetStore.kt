/*
 * Records preset text and switches which preset the backend treats as current, turning each
 * backend step's outcome into a PresetResult. savePreset and requestPreset run
 * applyPresetCandidate or resolvePresetState on the IO dispatcher through runPresetTask. That
 * wrapper maps busy and other exceptions to PresetBusy or PresetFailed, and the caller then bumps
 * the shared revision counter for applied or saved outcomes. A save writes a "_"-prefixed
 * candidate file, promotes it over the preset, confirms it and re-reads the entry, and only then
 * tests the new handle, restoring the old entry and handle on later failures. Most backend calls
 * are wrapped so that any exception except cancellation becomes false, null or an error value.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PresetStore(
    val backend: PresetBackend,
    private val options: PresetOptions,
    private val revisionCounter: PresetRevision,
) {

    /**
     * Returns Failed before changing anything if the current handle or its active state can't be
     * read. testPresetHandle yields true, false, or null when the backend threw. Only the null
     * case tries to put the previous handle back; false is reported as a plain failure.
     */
    suspend fun resolvePresetState(name: String): PresetResult {
        val handle = backend.currentHandle()
            ?: return PresetFailed
        val wasActive = backend.isHandleActive()
            ?: return PresetFailed
        return when (testPresetHandle(PresetHandle(name))) {
            // A preset that was not active is only recorded as saved. An active one counts as
            // applied only if storage is available afterwards.
            true -> when {
                !wasActive -> PresetSaved
                isStorageAvailable() -> PresetApplied
                // Applying failed: put the previous handle back.
                checkPresetResult(handle) -> PresetApplyRolledBack
                else -> PresetInconsistent
            }
            false -> PresetFailed
            null -> if (checkPresetResult(handle)) {
                PresetRolledBack
            } else {
                PresetInconsistent
            }
        }
    }


    /**
     * Cancellation is rethrown so coroutine cancellation still propagates; every other exception
     * becomes PresetFileError.
     */
    suspend fun loadPresetSafely(name: String): PresetFileResult =
        try {
            backend.loadPreset(name)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            PresetFileError
        }

    /**
     * A handle that can't be read, whether null or thrown, gives Inconsistent, while a readable
     * handle for another name gives Failed.
     */
    suspend fun isPresetApplied(name: String): PresetResult {
        val handle =
            try {
                backend.currentHandle()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                null
            } ?: return PresetInconsistent
        if (handle.name != name) return PresetFailed
        return if (evaluateCondition { isStorageAvailable() }) {
            PresetApplied
        } else {
            PresetInconsistent
        }
    }

    /**
     * Works out what a write of text to name left behind by reading the entry again, not by
     * trusting any earlier return value.
     */
    suspend fun resolvePresetWrite(
        name: String,
        previousText: String?,
        text: String,
        select: Boolean,
    ): PresetResult =
        when (val entry = findPresetEntry(name)) {
            null -> PresetInconsistent
            else -> {
                val expectedSha256 =
                    (entry as? TextPreset)?.text
                when {
                    // When the stored text differs from the new text, the write did not land. A
                    // still-missing file with no previousText, or text still equal to
                    // previousText, means nothing changed (Failed); anything else is Inconsistent.
                    // E.g. previousText "a" and text "b": stored "a" gives Failed, stored "c"
                    // gives Inconsistent.
                    expectedSha256 == null ||
                        normalizePresetText(expectedSha256) != normalizePresetText(text) -> when (entry) {
                        MissingPreset -> when (previousText) {
                            null -> PresetFailed
                            else -> PresetInconsistent
                        }
                        is TextPreset -> when {
                            previousText != null &&
                                normalizePresetText(entry.text) == normalizePresetText(previousText) ->
                                PresetFailed
                            else -> PresetInconsistent
                        }
                        SymlinkPreset -> PresetInconsistent
                    }
                    else -> {
                        val handle =
                            try {
                                backend.currentHandle()
                            } catch (e: CancellationException) {
                                throw e
                            } catch (e: Exception) {
                                null
                            }
                        when {
                            handle == null -> PresetInconsistent
                            // The text landed but another preset is current, which is only an
                            // expected outcome when select was false.
                            handle.name != name ->
                                if (select) PresetInconsistent else PresetSaved
                            !evaluateCondition { isStorageAvailable() } -> PresetInconsistent
                            select -> PresetSavedAndApplied
                            else -> PresetApplied
                        }
                    }
                }
            }
        }


    suspend fun applyPresetCandidate(
        name: String,
        expectedText: String?,
        text: String,
        select: Boolean,
    ): PresetResult {
        // findEntry is called directly here, so an exception ends the whole save in runPresetTask
        // as PresetFailed.
        val entry = backend.findEntry(name)
        if (entry == SymlinkPreset) return PresetRejected(PresetRejection.PRESET_SYMLINK)
        // expectedText must describe the current entry, compared after normalizePresetText on both
        // sides, with null meaning the preset must not exist yet; any mismatch is a conflict.
        val selected = when (entry) {
            MissingPreset -> expectedText == null
            is TextPreset -> expectedText != null &&
                normalizePresetText(entry.text) == normalizePresetText(expectedText)
            SymlinkPreset -> false
        }
        if (!selected) return PresetConflict
        val handle = backend.currentHandle()
            ?: return PresetFailed
        // The active state is read only when the save selects this preset or it is already
        // current, since only then is its handle tested after the write.
        val hasCheckedState =
            select || handle.name == name
        val wasActive =
            if (hasCheckedState) {
                backend.isHandleActive() ?: return PresetFailed
            } else {
                false
            }
        // The new text goes to a temporary candidate file first, which is then promoted over the preset.
        val fileName =
            buildCandidateFileName(name)
        // On write or promotion failure, confirmPreset returns the stated result only when loading
        // the candidate name does not end in PresetFileError; otherwise it returns Inconsistent.
        if (!evaluateCondition { backend.writeCandidate(fileName, text) }) {
            return confirmPreset(fileName, PresetFailed)
        }
        val promotion =
            try {
                backend.promoteCandidate(fileName, name)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                return confirmPreset(fileName, PresetFailed)
            }
        when (promotion) {
            Promoted -> Unit
            is PromotionRejected -> return confirmPreset(fileName, PresetRejected(promotion.reason))
            PromotionFailed -> return confirmPreset(fileName, PresetFailed)
        }
        // If confirmation fails, an unchanged entry plus a passing candidate check means nothing
        // needs undoing. Otherwise the original entry is restored, and both the restore and the
        // candidate check must succeed for RolledBack.
        if (!evaluateCondition { backend.confirmPromotion(fileName, name) }) {
            val cleanedUp = checkPresetExists(fileName)
            if (findPresetEntry(name) == entry && cleanedUp) return PresetFailed
            val restored = evaluateCondition { backend.restoreEntry(name, entry) }
            return if (restored && cleanedUp) PresetRolledBack else PresetInconsistent
        }
        // A promotion reported as done still counts only if the re-read entry is text equal to the
        // new text after normalization.
        val written = findPresetEntry(name)
        val isWritten = written is TextPreset &&
            normalizePresetText(written.text) == normalizePresetText(text)
        if (!isWritten) {
            return if (evaluateCondition { backend.restoreEntry(name, entry) }) {
                PresetRolledBack
            } else {
                PresetInconsistent
            }
        }
        // When the save neither selects this preset nor finds it current, the file write alone is
        // the result.
        if (!hasCheckedState) return PresetSaved
        // Same three-way test as resolvePresetState, but each failure branch also restores the
        // original entry. Both the handle revert and the file restore must succeed to avoid
        // Inconsistent.
        return when (testPresetHandle(PresetHandle(name))) {
            true -> when {
                !wasActive -> PresetSaved
                isStorageAvailable() -> PresetSavedAndApplied
                else -> {
                    val reverted = checkPresetResult(handle)
                    val restored = evaluateCondition { backend.restoreEntry(name, entry) }
                    if (reverted && restored) PresetApplyRolledBack else PresetInconsistent
                }
            }
            false -> if (evaluateCondition { backend.restoreEntry(name, entry) }) {
                PresetRolledBack
            } else {
                PresetInconsistent
            }
            null -> {
                val reverted = checkPresetResult(handle)
                val restored = evaluateCondition { backend.restoreEntry(name, entry) }
                if (reverted && restored) PresetRolledBack else PresetInconsistent
            }
        }
    }

    suspend fun queryPresetFile(
        name: String,
        text: String,
        expectedText: String,
        force: Boolean,
    ): PresetFileResult =
        try {
            backend.queryPreset(name, text, expectedText, force)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            PresetFileError
        }

    /**
     * The counter is bumped after runPresetTask returns. An exhausted counter therefore throws to
     * the caller instead of being mapped to PresetFailed.
     */
    suspend fun requestPreset(name: String): PresetResult {
        val state = runPresetTask { resolvePresetState(name) }
        bumpRevisionCounter(state)
        return state
    }

    /**
     * Used wherever a failing backend step should count as a plain no; cancellation still
     * propagates.
     */
    suspend fun evaluateCondition(block: suspend () -> Boolean): Boolean =
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            false
        }

    private suspend fun confirmPreset(name: String, result: PresetResult): PresetResult =
        if (!checkPresetExists(name)) {
            PresetInconsistent
        } else {
            result
        }

    /**
     * Names must pass isSafePresetName, end in exactly ".txt", and not start with "_". Every name
     * from buildCandidateFileName starts with "_", so direct writes can't target a candidate file.
     */
    suspend fun writePresetFile(name: String, text: String): PresetWriteResult =
        if (!isSafePresetName(name, null) ||
            !name.endsWith(".txt", ignoreCase = false) ||
            name.startsWith("_")
        ) {
            PresetWriteRejected(PresetRejection.UNSAFE_PRESET_NAME)
        } else {
            // The limit applies to UTF-8 bytes after normalizing and adding the newline.
            // Normalized text of 1,048,576 ASCII characters becomes 1,048,577 bytes and is
            // rejected, and multi-byte characters use more than one byte each.
            val normalized = normalizePresetText(text) + "\n"
            val bytes = normalized.toByteArray(Charsets.UTF_8)
            if (bytes.size > MAX_PRESET_TEXT_BYTES) {
                PresetWriteRejected(PresetRejection.PRESET_TOO_LARGE)
            } else {
                try {
                    withContext(Dispatchers.IO) {
                        backend.writePreset(name, normalized)
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: PresetBusyException) {
                    PresetWriteBusy
                } catch (e: Exception) {
                    PresetWriteFailed
                }
            }
        }

    /**
     * Only APPLIED, SAVED and SAVED_AND_APPLIED outcomes advance the revision. The compare-and-set
     * loop retries when another caller changed the value between read and set, so each concurrent
     * bump is counted once. At Long.MAX_VALUE it throws IllegalStateException instead of wrapping.
     */
    private fun bumpRevisionCounter(state: PresetResult) {
        if (state.outcome() !in APPLIED_STATES) return
        while (true) {
            val current = revisionCounter.revision.value
            if (current == Long.MAX_VALUE) {
                error("Preset state revision exhausted")
            }
            if (revisionCounter.revision.compareAndSet(current, current + 1)) return
        }
    }

    /**
     * True unless loading gives PresetFileError or throws.
     */
    private suspend fun checkPresetExists(name: String): Boolean =
        evaluateCondition { loadPresetSafely(name) != PresetFileError }

    /**
     * A test that returns false and one that throws both count as not restored.
     */
    private suspend fun checkPresetResult(handle: PresetHandle): Boolean =
        testPresetHandle(handle) == true

    /**
     * Null means the backend threw, which callers treat differently from an explicit false.
     */
    private suspend fun testPresetHandle(handle: PresetHandle): Boolean? =
        try {
            backend.testHandle(handle)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }

    private suspend fun isStorageAvailable(): Boolean =
        try {
            backend.isStorageAvailable()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            false
        }

    /**
     * Busy exceptions map to PresetBusy, and any other non-cancellation exception maps to
     * PresetFailed.
     */
    private suspend fun runPresetTask(block: suspend () -> PresetResult): PresetResult =
        try {
            withContext(Dispatchers.IO) {
                block()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: PresetBusyException) {
            PresetBusy
        } catch (e: Exception) {
            PresetFailed
        }

    suspend fun savePreset(
        name: String,
        expectedText: String?,
        text: String,
        select: Boolean,
    ): PresetResult {
        val state = runPresetTask { applyPresetCandidate(name, expectedText, text, select) }
        bumpRevisionCounter(state)
        return state
    }

    /**
     * Null here means the lookup threw; resolvePresetWrite reports that as Inconsistent.
     */
    private suspend fun findPresetEntry(name: String): StoredPreset? =
        try {
            backend.findEntry(name)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }

    companion object {
        /**
         * 1 MiB, compared against the encoded byte count in writePresetFile.
         */
        private const val MAX_PRESET_TEXT_BYTES = 1_048_576

        private val APPLIED_STATES = setOf(
            PresetOutcome.APPLIED,
            PresetOutcome.SAVED,
            PresetOutcome.SAVED_AND_APPLIED,
        )

        /**
         * E.g. "night.txt" becomes "_night.candidate.<nanoTime>.txt". The base is cut to 180
         * characters so a long name still yields a bounded file name, and the System.nanoTime()
         * suffix varies the name between saves.
         */
        private fun buildCandidateFileName(name: String): String {
            val base =
                name.removeSuffix(".txt").take(180)
            return "_$base.candidate.${System.nanoTime()}.txt"
        }
    }
}
