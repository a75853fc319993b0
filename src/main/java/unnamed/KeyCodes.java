package unnamed;

import android.view.KeyEvent;

/**
 * Keys as the shrunk files compare them: a packed key is the Android key code in the high 32 bits;
 * a tells two keys apart; h, r, E and q are the arrow keys (up, down, left, right).
 */
public final class KeyCodes {
    public static final long h = key(KeyEvent.KEYCODE_DPAD_UP);
    public static final long r = key(KeyEvent.KEYCODE_DPAD_DOWN);
    public static final long E = key(KeyEvent.KEYCODE_DPAD_LEFT);
    public static final long q = key(KeyEvent.KEYCODE_DPAD_RIGHT);

    private KeyCodes() {
    }

    /** The packed key of an Android key code. */
    public static long key(int keyCode) {
        // The code goes in the high 32 bits and the low bits stay zero: KEYCODE_DPAD_UP (19) packs
        // to 19L << 32 = 81604378624.
        return ((long) keyCode) << 32;
    }

    public static boolean a(long key, long other) {
        // Compares whole packed values, so the low 32 bits count too.
        return key == other;
    }
}
