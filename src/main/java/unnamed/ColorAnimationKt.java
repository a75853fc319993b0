/*
 * Animates a packed color value during composition. It remembers a VectorConverter built for the
 * color's color space and hands it, with the spec and the resolved label, to
 * AnimationCoreKt.animate.
 */
package unnamed;

public abstract class ColorAnimationKt {
   static {
      AnimationSpecs.spring(0.0F, 0.0F, null, 7);
   }

   public static final ColorState animateColor(
      long color, AnimationSpec animationSpec, String label, Composer composer, int changed, int defaults
   ) {
      // When the 4 bit of defaults is set, "ColorAnimation" replaces label.
      String resolvedLabel = (defaults & 4) != 0 ? "ColorAnimation" : label;
      // The converter is rebuilt only when the composer reports a different color space or nothing
      // is remembered yet; a new color in the same space reuses it.
      boolean colorSpaceChanged = composer.changed(ColorValue.of(color));
      Object remembered = composer.rememberedValue();
      if (colorSpaceChanged || remembered == ComposerSentinels.EMPTY) {
         ColorSpaceModel colorSpace = ColorValue.of(color);
         ContextKeys keys = ContextKeys.DEFAULT;
         ColorConversionLambda conversion = new ColorConversionLambda(2, colorSpace);
         VectorConverter created = new VectorConverter(keys, conversion);
         composer.updateRememberedValue(created);
         remembered = created;
      }

      VectorConverter converter = (VectorConverter) remembered;
      return AnimationCoreKt.animate(
         new ColorValue(color), converter, animationSpec, null, resolvedLabel, composer, changed << 6 & 57344, 8
      );
   }
}
