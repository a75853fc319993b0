/*
 * Bundles a path, an Android PathMeasure wrapper and a second scratch path. Each is created in the
 * constructor and held in a final field.
 */
package unnamed;

import android.graphics.PathMeasure;

public final class PathMeasurer {

    public final PlatformPath path;
    public final PathMeasureHolder measure;
    public final PlatformPath scratchPath;

    public PathMeasurer() {

        PlatformPath newPath = PlatformPath.create();
        PathMeasureHolder newMeasure = new PathMeasureHolder(new PathMeasure());
        PlatformPath newScratch = PlatformPath.create();
        this.path = newPath;
        this.measure = newMeasure;
        this.scratchPath = newScratch;
    }
}
