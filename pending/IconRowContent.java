package unnamed;

/**
 * Box of minimum size holding content with the given icon color and label text style.
 */
public final class IconRowContent implements SuspendInvoker {
   public final float spacing;
   public final long iconColor;
   public final ComposableContent verticalArrangement;

   public IconRowContent(float spacing, long iconColor, ComposableContent verticalArrangement) {
      this.spacing = spacing;
      this.iconColor = iconColor;
      this.verticalArrangement = verticalArrangement;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      UiComposer composer = (UiComposer)first;
      int changed = (Integer)second;
      // Skips when no inputs changed and skipping is allowed.
      if(composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
         UiModifier boxModifier = LayoutUtils.combine(SizeModifiers.sizeIn(EmptyModifier.INSTANCE, 40.0F, this.spacing, 8), ContentDefaults.DEFAULT);
         BoxPolicy policy = BoxPolicies.create(LayoutSupport.boxAlignment, false);
         int hashCode = Long.hashCode(composer.compoundKeyHash);
         LocalMap locals = composer.currentLocals();
         UiModifier materialized = CommonUtils.materialize(composer, boxModifier);
         composer.startReusableNode();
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
         // Provides content color and text style to the inner content through locals.
         LocalBinding[] bindings = new LocalBinding[2];
         TypographyStyle labelStyle = TypographyTokens.fromToken(CloseUtils.labelTypographyToken, composer);
         bindings[0] = ContentColorLocals.localContentColor.provides(new ColorValue(this.iconColor));
         bindings[1] = TextViews.localTextStyle.provides(labelStyle);
         LayoutUtils.provideLocals(bindings, this.verticalArrangement, composer, 8);
         composer.endGroup(true);
      } else {
         composer.skipToGroupEnd();
      }

      return UnitValue.INSTANCE;
   }
}
