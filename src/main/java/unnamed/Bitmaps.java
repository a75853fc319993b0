package unnamed;

import android.graphics.Bitmap;

/**
 * Conversions between the framework's Image2 and android Bitmap.
 */
public final class Bitmaps {
    private Bitmaps() {
    }

    /** The android Bitmap behind an image. */
    public static Bitmap toBitmap(Image2 image) {
        // A null image has no bitmap, so this throws with a message rather than returning null.
        if (image == null) {
            throw new UnsupportedOperationException("Unable to obtain android.graphics.Bitmap");
        }
        return image.bitmap;
    }

    /** Wraps an android Bitmap as an image. */
    public static Image2 fromBitmap(Bitmap bitmap) {
        return new Image2(bitmap);
    }
}
