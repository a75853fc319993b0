/*
 * Corner size given as a percentage, from 0 to 100, of the shape's smaller side.
 */
package unnamed;

public final class PercentCornerSize implements CornerSizeSpec {
   public final float percent;

   public PercentCornerSize(float percent) {
      this.percent = percent;
      // Values below 0 or above 100 are reported through failRequirement.
      if(percent < 0.0F || percent > 100.0F) {
         ErrorReporter.failRequirement("The percent should be in the range of [0, 100]");
      }

   }

   @Override
   public final float toPx(long size, ScopeBase density) {
      // Example: 25 percent of a 200 by 80 size gives 0.25 * 80 = 20. The density argument is not
      // used.
      float minDimension = SizeUtils.minDimension(size);
      return this.percent / 100.0F * minDimension;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof PercentCornerSize)) {
         return false;
      } else {
         PercentCornerSize that = (PercentCornerSize)other;
         // Float.compare keeps equals consistent with Float.hashCode.
         return Float.compare(this.percent, that.percent) == 0;
      }
   }

   @Override
   public final int hashCode() {
      return Float.hashCode(this.percent);
   }

   @Override
   public final String toString() {
      return "CornerSize(size = " + this.percent + "%)";
   }
}
