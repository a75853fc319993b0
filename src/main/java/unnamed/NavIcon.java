package unnamed;

import android.graphics.Path;
import android.util.PathParser;

/** A destination's icon: a placeholder, one solid shape per destination in a 24 by 24 viewport, drawn in the item's colour. */
public final class NavIcon {
    public static final float VIEWPORT = 24.0f;
    public final String name;
    public final String pathData;

    public NavIcon(String name, String pathData) {
        this.name = name;
        this.pathData = pathData;
    }

    /** A new path for the icon, in viewport units. */
    public final Path createPath() {
        return PathParser.createPathFromPathData(pathData);
    }
}
