/*
 * Finishes a module install step: it reports 95% progress, then either reports completion when
 * there is no file or installs the file and stores the resulting path in fileRef.
 */
package unnamed

import java.io.File
import kotlinx.coroutines.CoroutineScope

internal class ProgressiveFileCoroutine(
  val file: File?,
  val fileRef: FileRef,
  val continuation: suspend (ProgressState) -> Unit,
  val installer: CacheStorage,
  val moduleName: String,
  val sizeBytes: Long,
  val sink: kotlin.jvm.internal.Ref.BooleanRef,
) {
  suspend fun invoke(scope: CoroutineScope): Unit {
    emitProgress(continuation, ProgressState(0.95f, InstallStage.MODULE_INSTALLED, null), true)
    if (file == null) {
      emitProgress(continuation, ProgressState(1.0f, InstallStage.COMPLETE, null), true)
    } else {
      val path = installModuleFile(installer, moduleName, sizeBytes, sink, continuation, file, true)
      fileRef.value = path
    }
  }
}
