package unnamed;

import android.graphics.Bitmap;

/**
 * An image backed by an android Bitmap: its pixel size and config, drawn by DrawTarget.drawImage.
 */
public final class Image2 {
    public final Bitmap bitmap;

    public Image2(Bitmap bitmap) {
        if (bitmap == null) {
            // Rejected at once rather than failing later in a size or draw call.
            throw new IllegalArgumentException("bitmap must not be null");
        }
        this.bitmap = bitmap;
    }

    /** A new ARGB_8888 image of the given pixel size, fully transparent. */
    public static Image2 create(int width, int height) {
        // Bitmap.createBitmap throws for a width or height of zero or less.
        return new Image2(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
    }

    public int getWidth() {
        return bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap.getHeight();
    }

    /** Width and height packed as ints (width high, height low). */
    public long getSize() {
        // The mask keeps the height's sign from spilling into the width bits: 100 by 50 gives
        // 0x0000006400000032.
        return (((long) bitmap.getWidth()) << 32) | (bitmap.getHeight() & 0xFFFFFFFFL);
    }

    public boolean hasAlpha() {
        return bitmap.hasAlpha();
    }

    /** Uploads the pixels ahead of the first draw. */
    public void prepareToDraw() {
        bitmap.prepareToDraw();
    }
}
