@file:JvmName("PresetStoreExt")

package unnamed

/** Text of a preset created from the presets screen. */
const val NEW_PRESET_TEXT = "# nfqws2 arguments, one per line; --new starts the next profile.\n"

/** Runs block as one guarded preset step: an exception (not a cancellation) counts as false. */
suspend fun PresetStore.requestPreset(block: suspend () -> Boolean): Boolean = evaluateCondition(block)

/** Writes a temporary preview file (a name starting with "_") holding text. */
suspend fun PresetStore.savePreview(previewName: String, text: String): Boolean =
    backend.writeCandidate(previewName, text)

/** Removes a temporary preview file; true when it is gone. */
suspend fun PresetStore.deletePreview(previewName: String): Boolean =
    evaluateCondition { kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { backend.request(previewName) } }

/** Whether the preset exists, is missing, or cannot be used (symlink, read failure). */
suspend fun PresetStore.presetStatus(name: String): PresetStatus =
    try {
        // A symlink is reported as a failure, not as missing, and stays apart from a regular file.
        when (backend.findEntry(name)) {
            is TextPreset -> PresetExists
            MissingPreset -> PresetMissing
            SymlinkPreset -> PresetFailure(PresetRejected(PresetRejection.PRESET_SYMLINK))
        }
    } catch (e: java.util.concurrent.CancellationException) {
        // Cancellation is rethrown before the general catch, so it never turns into PresetFailed
        // and the coroutine still stops.
        throw e
    } catch (e: PresetBusyException) {
        // Busy is kept apart from other failures so the result reports BUSY.
        PresetFailure(PresetBusy)
    } catch (e: Exception) {
        // Any other exception, a failed shell command included, gives FAILED.
        PresetFailure(PresetFailed)
    }
