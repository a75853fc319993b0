package unnamed;

import java.io.File;

/** A release asset downloaded into the app's cache and matching its checksum. */
public final class AssetDownloaded extends DownloadState {
    public final File file;

    public AssetDownloaded(File file) {
        this.file = file;
    }

    @Override
    public boolean equals(Object other) {
        // Value equality on the file alone, so two states for the same file compare equal.
        return other instanceof AssetDownloaded && file.equals(((AssetDownloaded) other).file);
    }

    @Override
    public int hashCode() {
        return file.hashCode();
    }

    @Override
    public String toString() {
        return "Downloaded(file=" + file + ")";
    }
}
