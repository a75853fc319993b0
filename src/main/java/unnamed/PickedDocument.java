package unnamed;

/**
 * A file picked in the document picker: its display name and its bytes (at most
 * DocumentPicker.MAX_BYTES + 1, so a caller can tell a file that is too large), or null bytes when
 * it could not be read.
 */
public final class PickedDocument {
    public final String displayName;
    public final String mimeType;
    public final byte[] bytes;

    public PickedDocument(String displayName, String mimeType, byte[] bytes) {
        this.displayName = displayName;
        this.mimeType = mimeType;
        this.bytes = bytes;
    }

    public boolean readFailed() {
        // Only null bytes mean the read failed. An empty array is a readable, empty file.
        return bytes == null;
    }

    public boolean tooLarge() {
        // A strict greater-than: a file of exactly MAX_BYTES fits, and reading MAX_BYTES + 1 bytes
        // shows it exceeds the limit.
        return bytes != null && bytes.length > DocumentPicker.MAX_BYTES;
    }
}
