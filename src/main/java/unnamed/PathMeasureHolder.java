package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;

/**
 * Adapts a platform PathMeasure to the portable path wrapper, unwrapping its Path for segment
 * extraction and measurement.
 */
public final class PathMeasureHolder {
   public final PathMeasure pathMeasure;

   public PathMeasureHolder(PathMeasure pathMeasure) {
      this.pathMeasure = pathMeasure;
   }

   public final boolean getSegment(float start, float stop, PlatformPath destination) {
      // A null destination fails this check and throws.
      if (destination instanceof PlatformPath) {
         return this.pathMeasure.getSegment(start, stop, destination.path, true);
      } else {
         throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
      }
   }

   public final void setPath(PlatformPath path) {
      PathMeasure measure = this.pathMeasure;
      Path platformPath;
      // A null path clears the measure rather than failing.
      if (path != null) {
         platformPath = path.path;
      } else {
         platformPath = null;
      }

      measure.setPath(platformPath, false);
   }
}
