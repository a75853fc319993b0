package unnamed;

/**
 * The mouse pointer icon that a hovered node asks for. SystemPointerIcon names one of the
 * platform's own icons; PointerIconController turns a spec into android.view.PointerIcon.
 */
public interface PointerIconSpec {
}
