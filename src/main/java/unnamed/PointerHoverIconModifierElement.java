/*
 * Modifier element that always uses PointerIcons.defaultIcon with overrideDescendants false.
 * create builds a hover node with that icon. update reassigns the icon only when it differs and
 * redisplays it at once if the cursor is in bounds. hashCode is one constant for every instance.
 */
package unnamed;

public final class PointerHoverIconModifierElement extends ElementNode {
   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof PointerHoverIconModifierElement)) {
         return false;
      } else {
         PointerIconValue icon = PointerIcons.defaultIcon;
         return icon.equals(icon);
      }
   }

   @Override
   public final ElementState create() {
      return new PointerHoverIconModifier(PointerIcons.defaultIcon, null);
   }

   @Override
   public final void update(ElementState state) {
      HoverIconNode node = (PointerHoverIconModifier)state;
      PointerIconValue icon = PointerIcons.defaultIcon;
      // The comparison skips reassignment and displayIcon when the node already holds the default
      // icon.
      if(!CommonUtils.areEqual(node.icon, icon)) {
         node.icon = icon;
         if(node.cursorInBounds) {
            node.displayIcon();
         }
      }

   }

   @Override
   public final int hashCode() {
      return Boolean.hashCode(false) + 1008 * 31;
   }

   @Override
   public final String toString() {
      return "PointerHoverIconModifierElement(icon=" + PointerIcons.defaultIcon + ", overrideDescendants=false)";
   }
}
