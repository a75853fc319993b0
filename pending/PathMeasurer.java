package unnamed;

import android.graphics.PathMeasure;

/**
 * Holds a path, a measurer and a second path for scratch work. All three are created once here and
 * reused.
 */
public final class PathMeasurer {

    public final PlatformPath path;
    public final PlatformPathMeasure measure;
    public final PlatformPath scratchPath;

    public PathMeasurer() {

        PlatformPath newPath = PathFactory.newPath();
        PlatformPathMeasure newMeasure = new PlatformPathMeasure(new PathMeasure());
        PlatformPath newScratch = PathFactory.newPath();
        this.path = newPath;
        this.measure = newMeasure;
        this.scratchPath = newScratch;
    }
}
