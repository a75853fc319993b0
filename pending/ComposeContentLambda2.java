/*
 * Stores the arguments of one text-field layout call so the call can be replayed later as a
 * two-argument function. invoke casts its first argument to the composer and passes the stored
 * values, the composer and fresh flags to TextFieldLayout.render, then returns the unit value. The
 * fields are final and set once in the constructor, so each replay uses the same inputs.
 */
package unnamed;

public final class ComposeContentLambda2 implements SuspendInvoker {
   public final UiModifier modifier;
   public final TextStyleSpec textStyle;
   public final ActionFunction onClick;
   public final float elevation;
   public final boolean enabled;
   public final boolean readOnly;
   public final SuspendInvoker leadingIcon;
   public final SuspendInvoker trailingIcon;
   public final ShapeSpec shape;
   public final long textColor;
   public final long backgroundColor;
   public final float borderWidth;
   public final ComposableContent alignment;

   public ComposeContentLambda2(UiModifier modifier, TextStyleSpec textStyle, ActionFunction onClick, float elevation, boolean enabled, boolean readOnly, SuspendInvoker leadingIcon, SuspendInvoker trailingIcon, ShapeSpec shape, long textColor, long backgroundColor, float borderWidth, ComposableContent alignment, int changed) {
      this.modifier = modifier;
      this.textStyle = textStyle;
      this.onClick = onClick;
      this.elevation = elevation;
      this.enabled = enabled;
      this.readOnly = readOnly;
      this.leadingIcon = leadingIcon;
      this.trailingIcon = trailingIcon;
      this.shape = shape;
      this.textColor = textColor;
      this.backgroundColor = backgroundColor;
      this.borderWidth = borderWidth;
      this.alignment = alignment;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      UiComposer composer = (UiComposer)first;
      int flags = UiHelpers.mixBits(1);
      TextFieldLayout.render(this.modifier, this.textStyle, this.onClick, this.elevation, this.enabled, this.readOnly, this.leadingIcon, this.trailingIcon, this.shape, this.textColor, this.backgroundColor, this.borderWidth, this.alignment, composer, flags);
      return UnitValue.INSTANCE;
   }
}
