package unnamed;

import android.content.ClipData;

/** What is put on or read from the clipboard: the platform ClipData. */
public final class ClipEntry {
    /**
     * Held exactly as passed in; the constructor makes no copy.
     */
    public final ClipData clipData;

    public ClipEntry(ClipData clipData) {
        this.clipData = clipData;
    }
}
