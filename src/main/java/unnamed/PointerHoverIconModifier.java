/*
 * Pointer-icon node that applies a hover icon through the icon service found in the current
 * locals. It falls back to IconDefaults.defaultIcon when given null, and does nothing when no
 * service is found.
 */
package unnamed;

public final class PointerHoverIconModifier
extends PointerIconNodeBase {

    @Override
    public final void applyIcon(HoverIcon icon) {

        IconService service = (IconService)UiFunctions.currentValueOf(this, PlatformLocals.iconService);
        if (service != null) {
            AndroidIconService androidService = (AndroidIconService)service;
            if (icon == null) {
                icon = IconDefaults.defaultIcon;
            }
            IconApplier.INSTANCE.apply(androidService.hostView, icon);
        }
    }

    @Override
    public final boolean handlesEventType(int n) {

        // Event types 3 and 4 are the only ones it declines; every other type returns true.
        if (n != 3) {
            if (n != 4) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object nodeKey() {

        return "androidx.compose.ui.input.pointer.PointerHoverIcon";
    }

    public PointerHoverIconModifier(IconSpec iconSpec, NodeOptions options) {

        super(iconSpec, options);
    }
}
