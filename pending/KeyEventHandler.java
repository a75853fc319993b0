/*
 * Builds a modifier that routes hardware key events of a text field to a KeyEventProcessor. invoke
 * opens a replace group and fetches or creates a remembered SelectionState and then a KeyMapping.
 * It then builds a new processor from the stored field values plus those two objects. A bound
 * reference to the processor's process method is remembered and replaced only when the composer
 * reports the processor changed or no reference was stored yet. The group is closed before the
 * resulting modifier is returned.
 */
package unnamed;

public final class KeyEventHandler implements SlotContent {
   public final TextInputState textFieldState;
   public final TextEditState textFieldValue;
   public final TextOffsetMapper offsetMapping;
   public final boolean singleLine;
   public final boolean enabled;
   public final KeyboardSettings keyboardOptions;
   public final VisualTransform visualTransformation;
   public final LambdaFunction onKeyEvent;
   public final int maxLines;

   public KeyEventHandler(TextInputState textFieldState, TextEditState textFieldValue, TextOffsetMapper offsetMapping, boolean singleLine, boolean enabled, KeyboardSettings keyboardOptions, VisualTransform visualTransformation, LambdaFunction onKeyEvent, int maxLines) {
      this.textFieldState = textFieldState;
      this.textFieldValue = textFieldValue;
      this.offsetMapping = offsetMapping;
      this.singleLine = singleLine;
      this.enabled = enabled;
      this.keyboardOptions = keyboardOptions;
      this.visualTransformation = visualTransformation;
      this.onKeyEvent = onKeyEvent;
      this.maxLines = maxLines;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      UiModifier modifier = (UiModifier)first;
      UiComposer composer = (UiComposer)second;
      // The composer returns remembered slots in the order they are read inside this group. Keep
      // the selection, mapping and handler reads in this order, or a slot's object reaches the
      // wrong cast.
      composer.startReplaceGroup(851809892);
      Object selectionValue = composer.rememberedValue();
      // The dispatcher instance is the marker that a slot holds no remembered value yet.
      FileOps empty = DispatcherHolder.dispatcher;
      if(selectionValue == empty) {
         selectionValue = new SelectionState();
         composer.updateRememberedValue(selectionValue);
      }

      SelectionState selection = (SelectionState)selectionValue;
      Object mappingValue = composer.rememberedValue();
      if(mappingValue == empty) {
         mappingValue = new KeyMapping();
         composer.updateRememberedValue(mappingValue);
      }

      KeyMapping keyMapping = (KeyMapping)mappingValue;
      KeyEventProcessor processor = new KeyEventProcessor(this.textFieldState, this.textFieldValue, this.offsetMapping, this.singleLine, this.enabled, selection, this.keyboardOptions, this.visualTransformation, keyMapping, this.onKeyEvent, this.maxLines);
      // A new processor is built on every call. Whether the remembered handler is reused therefore
      // depends only on the composer comparing this processor with the one from the previous pass.
      boolean changed = composer.changed(processor);
      Object handlerValue = composer.rememberedValue();
      if(changed || handlerValue == empty) {
         BoundMethodReference reference = new BoundMethodReference(1, processor, KeyEventProcessor.class, "process", "process-ZmokQxo(Landroid/view/KeyEvent;)Z", 0, 0, 5);
         composer.updateRememberedValue(reference);
         handlerValue = reference;
      }

      // The cast through FunctionRef relies on the slot holding the BoundMethodReference stored
      // above.
      LambdaFunction handler = (LambdaFunction)((FunctionRef)handlerValue);
      UiModifier result = ModifierUtils.onKeyEvent(EmptyModifier.INSTANCE, handler);
      composer.endGroup(false);
      return result;
   }
}
