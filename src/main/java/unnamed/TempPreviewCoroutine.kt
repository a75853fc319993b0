/*
 * Builds a temporary preview with its own name, asks the store to save it, queries the backend
 * with it and then deletes it, giving PreviewFailed when saving, querying or deleting fails.
 */
package unnamed

import java.util.concurrent.CancellationException

internal class TempPreviewCoroutine(
  val store: PresetStore,
  val sourceName: String,
  val mimeType: String,
) {
  suspend fun invoke(): Any {
    // Only the first 180 characters of the stem are kept, and nanoTime varies the name between
    // calls.
    val previewName = "_" + sourceName.removeSuffix(".txt").take(180) +
      ".preview." + System.nanoTime() + ".txt"
    val accepted = store.requestPreset {
      store.savePreview(previewName, mimeType)
    }
    if (!accepted) {
      store.deletePreview(previewName)
      return PreviewFailed
    }
    val result = try {
      store.backend.query(previewName, sourceName)
    } catch (e: CancellationException) {
      throw e
    } catch (e: Exception) {
      PreviewFailed
    }
    // The temporary preview must be removed for the result to count
    return if (store.deletePreview(previewName)) result else PreviewFailed
  }
}
