/*
 * Composable body that draws a single layout box. The box's size element is built from 40, 24,
 * spacing and NaN, and its padding comes from the four sides of TooltipComposables.a. Inside the
 * box it provides iconColor as the content color and the label typography as the local text style,
 * then renders the verticalArrangement content with those values.
 */
package unnamed;

public final class IconRowContent implements SuspendFunction2 {
   public final float spacing;
   public final long iconColor;
   public final ComposableLambdaHolder verticalArrangement;

   public IconRowContent(float spacing, long iconColor, ComposableLambdaHolder verticalArrangement) {
      this.spacing = spacing;
      this.iconColor = iconColor;
      this.verticalArrangement = verticalArrangement;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      Composer composer = (Composer)first;
      int changed = (Integer)second;
      // (changed & 3) != 2 runs the body unless the low bits show nothing changed. changed = 2
      // lets the composer skip, while 0 or 3 runs the body.
      if(composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
         Modifier boxModifier = LayoutUtils.combine(new SizeElement(40.0F, 24.0F, this.spacing, Float.NaN, true), new PaddingElement(TooltipComposables.a.start, TooltipComposables.a.top, TooltipComposables.a.end, TooltipComposables.a.bottom, true));
         BoxMeasurePolicy policy = BoxLayout.create(LayoutSupport.boxAlignment, false);
         int hashCode = Long.hashCode(composer.compoundKeyHash);
         LocalMap locals = composer.currentLocals();
         Modifier materialized = CommonUtils.materialize(composer, boxModifier);
         composer.startReusableNode();
         // A new layout node is created while inserting and reused otherwise. Measure policy,
         // locals and key hash are set before applyPending, and the modifier is set after it.
         if(composer.inserting) {
            composer.createNode(NodeFactories.layoutNode);
         } else {
            composer.useNode();
         }

         NodeUpdater.set(LayoutSupport.setMeasurePolicy, composer, policy);
         NodeUpdater.set(LayoutSupport.setLocalMap, composer, locals);
         Integer keyHash = hashCode;
         NodeUpdater.set(LayoutSupport.setCompositeKeyHash, composer, keyHash);
         NodeUpdater.applyPending(composer);
         NodeUpdater.set(LayoutSupport.setModifier, composer, materialized);
         // Both values are provided in one call, so the nested content sees the color and the text
         // style together.
         ProvidedValue[] bindings = new ProvidedValue[2];
         TypeStyle labelStyle = TypographyTokens.fromToken(CloseUtils.labelTypographyToken, composer);
         bindings[0] = ContentKeys.CONTENT.provides(new ColorValue(this.iconColor));
         bindings[1] = TextComponents.LOCAL_TEXT_STYLE.provides(labelStyle);
         CompositionLocals.provide(bindings, this.verticalArrangement, composer, 8);
         composer.endGroup(true);
      } else {
         composer.skipToGroupEnd();
      }

      return UnitValue.INSTANCE;
   }
}
