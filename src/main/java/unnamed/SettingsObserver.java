/*
 * A content observer whose reaction depends on kind. Kind 0 adds one to a LongState counter on the
 * single-argument onChange, and kind 1 sends Unit into a ChangeChannel on the two-argument
 * onChange. Every other kind defers to ContentObserver's default handling.
 */
package unnamed;

import kotlin.Unit;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public final class SettingsObserver extends ContentObserver {
    public final int kind;
    public final Object target;

    public SettingsObserver(Object target, Handler handler, int kind) {
        super(handler);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChange(boolean selfChange) {
        switch (this.kind) {
            case 0: {
                LongState counter = (LongState) this.target;
                counter.set(counter.get() + 1L);
                return;
            }
            default:
                super.onChange(selfChange);
                return;
        }
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        switch (this.kind) {
            case 1:
                ((ChangeChannel) this.target).send(Unit.INSTANCE);
                return;
            default:
                // ContentObserver's own two-argument onChange forwards to the one-argument form,
                // so kind 0 also counts changes that arrive with a URI.
                super.onChange(selfChange, uri);
                return;
        }
    }
}
