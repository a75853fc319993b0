package unnamed;

/**
 * Where a release asset download ended: AssetDownloaded with the file in the app's cache, or
 * ErrorState with the reason it failed.
 */
public abstract class DownloadState {
}
