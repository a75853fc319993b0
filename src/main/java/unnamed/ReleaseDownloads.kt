package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope

// The names under which the Kotlin files know the release repository and its download results.

/** ControlViewModel's name for the release repository. */
typealias UpdateRepository = CacheStorage

/** ModuleInstaller's name for the release repository: downloads, checks and installs assets. */
typealias ModuleCacheManager = CacheStorage

/** A failed asset download (ModuleInstaller's name for the download's ErrorState). */
typealias AssetDownloadFailed = ErrorState

/** Why the download failed. */
val ErrorState.error: DownloadError
    get() = reason

/**
 * Downloads a release asset on the IO dispatcher (CacheStorage.download), passing the fraction done
 * to onProgress on the caller's context as it goes; the newest fraction wins when the caller is
 * slower than the download.
 */
suspend fun CacheStorage.downloadAsset(
    name: String,
    url: String,
    checksum: String,
    onProgress: suspend (Float) -> Unit,
): DownloadState = coroutineScope {
    // CONFLATED keeps only the newest fraction, so a slow onProgress skips old fractions instead
    // of holding up the download.
    val progress = Channel<Float>(Channel.CONFLATED)
    val result = async(Dispatchers.IO) {
        try {
            // trySend never suspends, so the download is never blocked by the progress consumer.
            download(name, url, checksum, LambdaFunction { fraction -> progress.trySend(fraction as Float) })
        } finally {
            // Closing in finally ends the loop below even when the download throws; await then
            // rethrows that failure.
            progress.close()
        }
    }
    // onProgress runs on the caller's context, one fraction at a time, before the result is
    // awaited.
    for (fraction in progress) {
        onProgress(fraction)
    }
    result.await()
}
