package unnamed;

import android.widget.Magnifier;

/**
 * The magnifier presenter of API 29 and later: when a magnifier position is given it shows the
 * magnifier there instead of the platform's default spot above the source point.
 */
public final class ZoomableMagnifier extends BasicMagnifier {
    public ZoomableMagnifier(Magnifier magnifier) {
        super(magnifier);
    }

    @Override
    public void update(long sourceCenter, long magnifierCenter) {
        // Both centres must be specified; if either is unspecified, the base class places the
        // magnifier.
        if (PackedValues.isSpecified(sourceCenter) && PackedValues.isSpecified(magnifierCenter)) {
            // The four-argument show, added in API 29, places the magnifier at the second point.
            magnifier.show(PackedValues.x(sourceCenter), PackedValues.y(sourceCenter),
                    PackedValues.x(magnifierCenter), PackedValues.y(magnifierCenter));
            return;
        }
        super.update(sourceCenter, magnifierCenter);
    }
}
