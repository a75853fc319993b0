/*
 * Builds the bottom sheet's drag handle as a composable with an accessibility tooltip, and
 * remembers a saveable sheet state with three positions that starts hidden. The composable follows
 * the usual composer protocol: it marks which inputs changed, skips the body when nothing did, and
 * registers a restart lambda so the handle can recompose with the same arguments. The state helper
 * reads its remembered slots in a fixed order and rebuilds each cached object only when its inputs
 * change.
 */
package unnamed;

import com.zapret2.app.R;

import java.util.Set;

public abstract class BottomSheetKt {
   public static final float DragHandleHeight;

   static {
      AnimationSpecs.tween(300, 2, Easings.STANDARD);
      DragHandleHeight = 22.0F;
   }

   public static final void DragHandle(Modifier modifier, SuspendFunction2 content, Composer composer, int flags) {
      composer.startRestartGroup(1361920385);
      // Bit 4 or 2 marks the modifier as changed or unchanged, and 32 or 16 does the same for the
      // content.
      int dirty = (composer.changed(modifier) ? 4 : 2) | flags | (composer.changedInstance(content) ? 32 : 16);
      // The body is skipped only when both inputs are unchanged and the force bit is clear, e.g. 2
      // | 16 | 0 = 18 skips.
      if (composer.shouldRun(dirty & 1, (dirty & 0x13) != 18)) {
         String description = TextResources.string(R.string.m3c_bottom_sheet_drag_handle_description, composer);
         Modifier handleModifier = HandleModifiers.DEFAULT;
         LayoutPolicy measureRule = BoxLayout.measureRule(SharedMarkers.BOX_ALIGNMENT, false);
         int keyHash = Long.hashCode(composer.keyHash);
         LocalMap locals = composer.currentLocals();
         Modifier materialized = PathUtils.materialize(composer, handleModifier);
         composer.startNode();
         // A new node is created on first composition; later passes reuse it, and the setters
         // below then update only the properties that differ.
         if (composer.inserting) {
            composer.createNode(LayoutNode.CONSTRUCTOR);
         } else {
            composer.reuseNode();
         }

         NodeUpdater.set(SharedMarkers.SET_MEASURE_RULE, composer, measureRule);
         NodeUpdater.set(SharedMarkers.SET_LOCALS, composer, locals);
         Integer boxedKeyHash = keyHash;
         NodeUpdater.set(SharedMarkers.SET_KEY_HASH, composer, boxedKeyHash);
         NodeUpdater.commitKeyHash(composer);
         NodeUpdater.set(SharedMarkers.SET_MODIFIER, composer, materialized);
         TipPositioner positioner = TipPositioners.rememberPositioner(composer);
         TipState tipState = Tips.rememberState(composer);
         // The shifts move this call's change bits into the slots the tooltip box expects for the
         // modifier and content arguments.
         Tips.box(positioner, RuntimeSupport.composableLambda(1497042086, new DescriptionTip(description, 3), composer), tipState, modifier, false, content, composer, dirty << 9 & 0x1c00 | 0x30 | dirty << 21 & 0xe000000, 240);
         composer.end(true);
      } else {
         composer.skipGroup();
      }

      RecomposeScope scope = composer.endScope();
      if (scope != null) {
         // The restart lambda keeps the original arguments so the scope can rerun this function
         // alone.
         scope.block = new RestartLambda(modifier, content, flags, 1);
      }

   }

   public static final SheetStateHolder rememberSheetState(Composer composer) {
      SheetPosition[] positions = new SheetPosition[3];
      SheetPosition partial = SheetPosition.PartiallyExpanded;
      SheetPosition expanded = SheetPosition.Expanded;
      SheetPosition hidden = positions[0] = SheetPosition.Hidden;
      positions[1] = partial;
      positions[2] = expanded;
      Set set = CollectionUtils.setOfAll(positions);
      // Remembered slots are read in call order, so this sequence of reads must stay the same from
      // one composition to the next.
      Object confirmSlot = composer.remembered();
      Dispatcher empty = ComposerSentinels.EMPTY;
      if (confirmSlot == empty) {
         confirmSlot = new ValueLambda(13);
         composer.remember(confirmSlot);
      }

      LambdaFunction confirm = (LambdaFunction)confirmSlot;
      float firstThreshold = SheetThresholds.FIRST;
      float secondThreshold = SheetThresholds.SECOND;
      ScopeBase density = (ScopeBase)composer.readLocal(LocalKeys.DENSITY);
      boolean firstChanged = composer.changed(density) | composer.changedFloat(firstThreshold);
      Object firstSlot = composer.remembered();
      // A threshold supplier is rebuilt when density or its threshold changes, so pixel distances
      // follow the current density.
      if (firstChanged || firstSlot == empty) {
         firstSlot = new ThresholdLambda(density, firstThreshold, 0);
         composer.remember(firstSlot);
      }

      ActionFunction firstSupplier = (ActionFunction)firstSlot;
      boolean secondChanged = composer.changed(density) | composer.changedFloat(secondThreshold);
      Object secondSlot = composer.remembered();
      if (secondChanged || secondSlot == empty) {
         secondSlot = new ThresholdLambda(density, secondThreshold, 1);
         composer.remember(secondSlot);
      }

      ActionFunction secondSupplier = (ActionFunction)secondSlot;
      Object[] inputs = new Object[]{set, confirm, Boolean.TRUE};
      SaveLambda save = new SaveLambda(22);
      RestoreLambda restore = new RestoreLambda(set, firstSupplier, secondSupplier, confirm);
      StateSaver saver = new StateSaver(save, restore);
      boolean stateChanged = composer.changedInstance(set) | composer.changed(firstSupplier) | composer.changed(secondSupplier) | composer.changed(confirm) | composer.changedBoolean(true);
      Object stateSlot = composer.remembered();
      if (stateChanged || stateSlot == empty) {
         // The initial state is built from the same set, suppliers and confirm lambda, with Hidden
         // as the starting position.
         SheetStateInit init = new SheetStateInit(set, firstSupplier, secondSupplier, hidden, confirm);
         composer.remember(init);
         stateSlot = init;
      }

      return (SheetStateHolder)SaveableState.rememberSaveable(inputs, saver, (ActionFunction)stateSlot, composer, 0);
   }
}
