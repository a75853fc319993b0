package unnamed;

import android.widget.Magnifier;

/**
 * A presenter over the platform Magnifier (API 28): update shows it over the source point, given
 * as a packed offset in the view's pixels; an unspecified source point dismisses it. The second
 * offset (where the magnifier itself goes) is ignored at this level.
 */
public class BasicMagnifier implements SizeChangeListener {
    public final Magnifier magnifier;

    public BasicMagnifier(Magnifier magnifier) {
        this.magnifier = magnifier;
    }

    @Override
    public void update(long sourceCenter, long magnifierCenter) {
        // An unspecified source point hides the magnifier instead of showing it at a meaningless
        // position.
        if (!PackedValues.isSpecified(sourceCenter)) {
            magnifier.dismiss();
            return;
        }
        // magnifierCenter is never read; the platform chooses where the magnifier itself appears.
        magnifier.show(PackedValues.x(sourceCenter), PackedValues.y(sourceCenter));
    }
}
