package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Opens the platform's document picker (ACTION_OPEN_DOCUMENT) for one screen and hands the picked
 * file back to onPicked as a PickedDocument. The host activity passes its results to
 * {@link #deliver}; a cancelled pick calls nothing.
 */
public final class DocumentPicker {
    /**
     * deliver claims only results with this code. Any other code returns false, so the host can
     * pass that result on.
     */
    public static final int REQUEST_CODE = 0x2D01;
    /** Largest file read whole; one byte more is read to tell a larger one. */
    public static final int MAX_BYTES = 1_048_576;

    /**
     * Only one pick waits at a time. Launching again replaces the earlier picker, and the earlier
     * picker's onPicked never runs.
     */
    private static DocumentPicker waiting;

    public final Activity activity;
    public final LambdaFunction onPicked;

    public DocumentPicker(Activity activity, LambdaFunction onPicked) {
        this.activity = activity;
        this.onPicked = onPicked;
    }

    /** Opens the picker for files of these MIME types. */
    public void launch(String[] mimeTypes) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(mimeTypes.length == 1 ? mimeTypes[0] : "*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        waiting = this;
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /** Called by the host activity with every activity result; true when it was a pick's. */
    public static boolean deliver(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE) {
            return false;
        }
        DocumentPicker picker = waiting;
        // Cleared before the result is checked, so a cancelled or empty result also ends the wait.
        waiting = null;
        if (picker == null || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return true;
        }
        picker.onPicked.invoke(read(activity.getContentResolver(), data.getData()));
        return true;
    }

    /** The document's name, type and bytes (null bytes when reading failed). */
    public static PickedDocument read(ContentResolver resolver, Uri uri) {
        String name = uri.getLastPathSegment();
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                name = cursor.getString(0);
            }
        } catch (RuntimeException e) {
            // The name stays the path's last segment.
        }
        String type = resolver.getType(uri);
        try (InputStream in = resolver.openInputStream(uri)) {
            if (in == null) {
                return new PickedDocument(name, type, null);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // Each read is capped so the total stops at MAX_BYTES + 1 = 1_048_577 bytes. A result
            // longer than MAX_BYTES therefore means the file is larger. The loop also ends at end
            // of stream.
            while (out.size() <= MAX_BYTES && (n = in.read(buffer, 0, Math.min(buffer.length, MAX_BYTES + 1 - out.size()))) > 0) {
                out.write(buffer, 0, n);
            }
            return new PickedDocument(name, type, out.toByteArray());
        } catch (Exception e) {
            return new PickedDocument(name, type, null);
        }
    }
}
