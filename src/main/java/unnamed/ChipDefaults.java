/*
 * Holds default paddings, sizes and elevation for a button, and builds its enabled and disabled
 * color sets from the theme. Each composer-taking method reads the palette from the theme colors
 * local and gets the palette's cached set, building and storing it on first use. It then returns a
 * copy with the caller's container and content colors and ColorValue.UNSPECIFIED in the two
 * disabled slots. The cache is a field on the palette, so a set is built only while that field is
 * still null.
 */
package unnamed;

public abstract class ChipDefaults {
   public static final PaddingSpec buttonContentPadding;
   public static final PaddingSpec buttonContentPaddingDense;
   public static final float minHeight;
   public static final float iconSize;
   public static final float elevation;

   static {
      float startPadding = ButtonTokens.buttonStartPadding;
      float endPadding = ButtonTokens.buttonEndPadding;
      // The regular padding uses the token start and end paddings with 8 above and below. The
      // dense variant below uses a fixed 12 on each side.
      buttonContentPadding = new PaddingSpec(startPadding, 8.0F, endPadding, 8.0F);
      LayoutUtils.paddingValues(16.0F, 8.0F, endPadding, 8.0F);
      buttonContentPaddingDense = new PaddingSpec(12.0F, 8.0F, 12.0F, 8.0F);
      LayoutUtils.paddingValues(12.0F, 8.0F, 16.0F, 8.0F);
      minHeight = 58.0F;
      iconSize = 18.0F;
      elevation = ModifierUtils.defaultElevation;
   }

   public static ButtonColorSet disabledColors(long containerColor, long contentColor, Composer composer) {
      long unspecified = ColorValue.UNSPECIFIED;
      // The palette comes from the composition local, so the colors follow whichever theme is
      // current at this point in composition.
      return disabledColorsOf(((ThemeColors)composer.consume(ThemeLocals.localColors)).scheme).copy(containerColor, contentColor, unspecified, unspecified);
   }

   public static ButtonColorSet disabledColorsOf(ColorPalette palette) {
      ButtonColorSet colors = palette.cachedDisabledColors;
      if(colors == null) {
         // On a cache miss the enabled pair is used as resolved. The disabled container gets alpha
         // 0.12 and the disabled content gets alpha 0.38.
         colors = new ButtonColorSet(ColorTokens.resolve(palette, LayoutUtils.containerToken), ColorTokens.resolve(palette, LayoutUtils.contentToken), ColorValue.withAlpha(0.12F, ColorTokens.resolve(palette, LayoutUtils.disabledContainerToken)), ColorValue.withAlpha(0.38F, ColorTokens.resolve(palette, LayoutUtils.disabledContentToken)));
         palette.cachedDisabledColors = colors;
      }

      return colors;
   }

   public static ButtonColorSet enabledColors(long containerColor, long contentColor, Composer composer) {
      long unspecified = ColorValue.UNSPECIFIED;
      return enabledColorsOf(((ThemeColors)composer.consume(ThemeLocals.localColors)).scheme).copy(containerColor, contentColor, unspecified, unspecified);
   }

   public static ButtonColorSet enabledColorsOf(ColorPalette palette) {
      ButtonColorSet colors = palette.cachedEnabledColors;
      if(colors == null) {
         // Unlike disabledColorsOf, this method resolves the CommonUtils filled tokens and takes
         // its two alpha values from CommonUtils constants rather than fixed numbers.
         long container = ColorTokens.resolve(palette, CommonUtils.filledContainerToken);
         long content = ColorTokens.resolve(palette, CommonUtils.filledContentToken);
         long disabledContainer = ColorTokens.resolve(palette, CommonUtils.filledDisabledContainerToken);
         disabledContainer = ColorValue.withAlpha(CommonUtils.filledDisabledContainerAlpha, disabledContainer);
         long disabledContent = ColorTokens.resolve(palette, CommonUtils.filledDisabledContentToken);
         disabledContent = ColorValue.withAlpha(CommonUtils.filledDisabledContentAlpha, disabledContent);
         colors = new ButtonColorSet(container, content, disabledContainer, disabledContent);
         palette.cachedEnabledColors = colors;
      }

      return colors;
   }
}
