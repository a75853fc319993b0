/*
 * One class serves three composable slot bodies, chosen by mode, and they share the state object
 * and the boolean. Mode 0 draws a centered column with an error icon, a title and body chosen by
 * isRootAccess, and a retry button built with state. Mode 1 returns a drawWithCache modifier whose
 * remembered drawer is rebuilt when the handle color, state or flag changes. Any other mode passes
 * a padded modifier that consumes insets to a shared item-content function, with state as the
 * entry.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function5;

import com.zapret2.app.R;

public final class ErrorScreenContent implements SlotContent {
   public final int mode;
   public final Object state;
   public final boolean isRootAccess;

   /**
    * Fixes mode 0, so state must be the retry action.
    */
   public ErrorScreenContent(ActionFunction state, boolean isRootAccess) {
      this.mode = 0;
      this.isRootAccess = isRootAccess;
      this.state = state;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      Unit unit = Unit.INSTANCE;
      EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
      boolean flag = false;
      boolean isRootAccess = this.isRootAccess;
      Object state = this.state;
      // Each case casts state and the three arguments to different types. A mode passed to the
      // three-argument constructor must match its state type, or the casts throw
      // ClassCastException.
      switch(this.mode) {
      case 0: {
         ActionFunction onRetry = (ActionFunction)state;
         ColumnScope column = (ColumnScope)first;
         Composer composer = (Composer)second;
         int changed = (Integer)third;
         // flag is false, so the test reduces to (changed & 0x11) != 16. For changed = 16 it is
         // false and the composer may skip; for 0 or 17 it is true and the body runs.
         if(composer.shouldExecute(changed & 1, (changed & 0x11) != 16 ? true : flag)) {
            Modifier columnModifier = LayoutUtils.padding(SizeModifiers.fillWidth, 0.0F, 20.0F, 1);
            HorizontalAlignment alignment = LayoutSupport.centerHorizontally;
            ColumnMeasurePolicy policy = ColumnLayout.create(CommonUtils.topArrangement, alignment, composer, 48);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentLocals();
            Modifier materialized = CommonUtils.materialize(composer, columnModifier);
            composer.startReusableNode();
            // A new layout node is created while the composer is inserting, and the existing one
            // is reused otherwise. The setters below then apply the measure policy, locals and key
            // hash, run applyPending, and set the modifier last.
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
            ImageVector icon = DefaultIcons.refreshIcon;
            // The icon is built once, on first use, and cached in DefaultIcons.refreshIcon for
            // later compositions. In a 24 by 24 viewport it draws a 2 by 2 square at (11,15), a 2
            // by 6 bar at (11,7), and rings of radius about 10 and 8 around (12,12).
            if(icon == null) {
               ImageVectorBuilder builder = new ImageVectorBuilder("Filled.ErrorOutline", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
               int fillType = PathFillTypes.nonZero;
               SolidColor fill = new SolidColor(ColorValue.BLACK);
               PathBuilder path = new PathBuilder(5);
               path.moveTo(11.0F, 15.0F);
               path.horizontalLineToRelative(2.0F);
               path.verticalLineToRelative(2.0F);
               path.horizontalLineToRelative(-2.0F);
               path.close();
               path.moveTo(11.0F, 7.0F);
               path.horizontalLineToRelative(2.0F);
               path.verticalLineToRelative(6.0F);
               path.horizontalLineToRelative(-2.0F);
               path.close();
               path.moveTo(11.99F, 2.0F);
               path.curveTo(6.47F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
               path.reflectiveCurveToRelative(4.47F, 10.0F, 9.99F, 10.0F);
               path.curveTo(17.52F, 22.0F, 22.0F, 17.52F, 22.0F, 12.0F);
               path.reflectiveCurveTo(17.52F, 2.0F, 11.99F, 2.0F);
               path.close();
               path.moveTo(12.0F, 20.0F);
               path.curveToRelative(-4.42F, 0.0F, -8.0F, -3.58F, -8.0F, -8.0F);
               path.reflectiveCurveToRelative(3.58F, -8.0F, 8.0F, -8.0F);
               path.reflectiveCurveToRelative(8.0F, 3.58F, 8.0F, 8.0F);
               path.reflectiveCurveToRelative(-3.58F, 8.0F, -8.0F, 8.0F);
               path.close();
               ImageVectorBuilder.addPath(builder, path.nodes, fill);
               icon = builder.build();
               DefaultIcons.refreshIcon = icon;
            }

            long errorColor = LayoutSupport.colors(composer).error;
            // The icon is 48 square, tinted with the theme's error color, and has no content
            // description.
            IconWidgets.Icon(icon, null, SizeModifiers.size(emptyModifier, 48.0F), errorColor, composer, 432, 0);
            Spacers.spacer(composer, SizeModifiers.height(emptyModifier, 12.0F));
            int titleRes;
            // isRootAccess switches both the title and the body between the root-access texts and
            // the hostlist-load texts.
            if(isRootAccess) {
               titleRes = R.string.root_access_unavailable_title;
            } else {
               titleRes = R.string.hostlists_load_error_title;
            }

            String title = StringResources.get(titleRes, composer);
            TypeStyle titleStyle = LayoutSupport.typography(composer).titleMedium;
            TextComponents.text(title, null, LayoutSupport.colors(composer).onSurface, 0L, 0L, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131066);
            int bodyRes;
            if(isRootAccess) {
               bodyRes = R.string.root_access_unavailable_body;
            } else {
               bodyRes = R.string.hostlists_load_error_body;
            }

            String body = StringResources.get(bodyRes, composer);
            TypeStyle bodyStyle = LayoutSupport.typography(composer).bodyMedium;
            TextComponents.text(body, null, LayoutSupport.colors(composer).onSurfaceVariant, 0L, 0L, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
            Spacers.spacer(composer, SizeModifiers.height(emptyModifier, 16.0F));
            // onRetry is passed as the button's first argument, and the button label comes from
            // the shared CloseUtils.retryButtonContent.
            UiFunctions.button(onRetry, null, false, LayoutSupport.shapes(composer).buttonShape, null, null, null, CloseUtils.retryButtonContent, composer, 805306368, 502);
            composer.endGroup(true);
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      }
      case 1: {
         ActionFunction onDraw = (ActionFunction)state;
         Modifier modifier = (Modifier)first;
         Composer composer = (Composer)second;
         composer.startReplaceGroup(-196777734);
         long handleColor = ((SelectionColors)composer.consume(SelectionLocals.localSelectionColors)).handleColor;
         // The non-short-circuit | runs all three checks even when an earlier one already reports
         // a change.
         boolean invalid = composer.changedLong(handleColor) | composer.changedInstance(onDraw) | composer.changedBoolean(isRootAccess);
         Object remembered = composer.rememberedValue();
         // The dispatcher instance marks a slot with nothing remembered yet.
         if(invalid || remembered == DispatcherHolder.dispatcher) {
            remembered = new SelectionHandleDrawer(handleColor, onDraw, isRootAccess);
            composer.updateRememberedValue(remembered);
         }

         Modifier result = DrawModifiers.drawWithCache(modifier, (LambdaFunction)remembered);
         composer.endGroup(false);
         return result;
      }
      default: {
         Function5 itemContent = ModifierUtils.itemContent;
         ItemEntry entry = (ItemEntry)state;
         PaddingSpec padding = (PaddingSpec)first;
         Composer composer = (Composer)second;
         int changed = (Integer)third;
         // When bits 2 and 4 of changed are both clear, padding's state is unknown. The composer
         // is asked, and 4 (changed) or 2 (same) is merged in.
         if((changed & 6) == 0) {
            changed |= composer.changedInstance(padding) ? 4 : 2;
         }

         // Skipping is possible only when changed & 0x13 is exactly 18, for example changed = 18.
         // A value of 2 alone still runs the body.
         if(composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
            // The padding is applied to the empty modifier and then consumed as insets, so content
            // further down does not apply it again.
            itemContent.invoke(entry, isRootAccess, InsetModifiers.consume(LayoutUtils.combine(emptyModifier, padding), padding), composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      }
      }
   }

   public ErrorScreenContent(Object state, boolean isRootAccess, int mode) {
      this.mode = mode;
      this.state = state;
      this.isRootAccess = isRootAccess;
   }
}
