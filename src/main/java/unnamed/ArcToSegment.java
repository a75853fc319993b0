/*
 * Immutable value for an arc path segment: two ellipse radii, theta, the isMoreThanHalf and
 * isPositiveArc flags, and the arcStartX/arcStartY point. It passes 3 to the PathSegment
 * constructor. Equality, hashing and the text form cover all seven fields, so two segments built
 * from the same values act as the same key.
 */
package unnamed;

public final class ArcToSegment extends PathSegment {
   public final float horizontalEllipseRadius;
   public final float verticalEllipseRadius;
   public final float theta;
   public final boolean isMoreThanHalf;
   public final boolean isPositiveArc;
   public final float arcStartX;
   public final float arcStartY;

   public ArcToSegment(float horizontalEllipseRadius, float verticalEllipseRadius, float theta, boolean isMoreThanHalf, boolean isPositiveArc, float arcStartX, float arcStartY) {
      // The value 3 goes to PathSegment unchanged; its meaning is decided by that class.
      super(3);
      this.horizontalEllipseRadius = horizontalEllipseRadius;
      this.verticalEllipseRadius = verticalEllipseRadius;
      this.theta = theta;
      this.isMoreThanHalf = isMoreThanHalf;
      this.isPositiveArc = isPositiveArc;
      this.arcStartX = arcStartX;
      this.arcStartY = arcStartY;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof ArcToSegment)) {
         return false;
      } else {
         ArcToSegment that = (ArcToSegment)other;
         // Float.compare is used instead of == so that NaN equals NaN and 0.0 differs from -0.0,
         // which keeps equals consistent with Float.hashCode.
         if(Float.compare(this.horizontalEllipseRadius, that.horizontalEllipseRadius) != 0) {
            return false;
         } else if(Float.compare(this.verticalEllipseRadius, that.verticalEllipseRadius) != 0) {
            return false;
         } else if(Float.compare(this.theta, that.theta) != 0) {
            return false;
         } else if(this.isMoreThanHalf != that.isMoreThanHalf) {
            return false;
         } else if(this.isPositiveArc != that.isPositiveArc) {
            return false;
         } else if(Float.compare(this.arcStartX, that.arcStartX) != 0) {
            return false;
         } else {
            return Float.compare(this.arcStartY, that.arcStartY) == 0;
         }
      }
   }

   @Override
   public final int hashCode() {
      // The fields are folded in declaration order with a multiplier of 31, and the two booleans
      // go through HashUtil.combine. The hash of arcStartY is added to the running value as the
      // last step.
      int hash = Float.hashCode(this.horizontalEllipseRadius);
      int combined = HashUtil.hashFloat(this.verticalEllipseRadius, hash * 31, 31);
      combined = HashUtil.combine(HashUtil.combine(HashUtil.hashFloat(this.theta, combined, 31), 31, this.isMoreThanHalf), 31, this.isPositiveArc);
      int withStartX = HashUtil.hashFloat(this.arcStartX, combined, 31);
      return Float.hashCode(this.arcStartY) + withStartX;
   }

   @Override
   public final String toString() {
      // The builder is seeded with the first two fields and the label for theta, and the remaining
      // fields are appended in order. The result looks like ArcTo(horizontalEllipseRadius=1.0,
      // ..., arcStartY=0.0).
      StringBuilder builder = HashUtil.builderOf("ArcTo(horizontalEllipseRadius=", this.horizontalEllipseRadius, ", verticalEllipseRadius=", this.verticalEllipseRadius, ", theta=");
      builder.append(this.theta);
      builder.append(", isMoreThanHalf=");
      builder.append(this.isMoreThanHalf);
      builder.append(", isPositiveArc=");
      builder.append(this.isPositiveArc);
      builder.append(", arcStartX=");
      builder.append(this.arcStartX);
      builder.append(", arcStartY=");
      builder.append(this.arcStartY);
      builder.append(")");
      return builder.toString();
   }
}
