package unnamed;

import android.view.View;
import java.util.UUID;

/**
 * The dialog window of a Dialog composable: a ManagedDialog opened over the view of the composition
 * that shows it, its layout (k) composing the content. Back and a tap outside ask onDismissRequest,
 * as far as the properties allow; id tells the windows of different call sites apart. The density
 * is the opener's (a key for making a new window), the content view takes the layout direction.
 */
public final class DialogWrapper extends ManagedDialog {
    public final DialogContentLayout k;
    public final UUID id;

    public DialogWrapper(ActionFunction onDismissRequest, DialogProperties properties, View composeView, LayoutDirection layoutDirection,
            ScopeBase density, UUID id) {
        super(composeView.getContext(), null);
        this.k = new DialogContentLayout(this);
        this.id = id;
        // Called last, so the first handler, properties and direction are set before the window is
        // ever shown.
        f(onDismissRequest, properties, layoutDirection);
    }

    /** Takes the latest dismiss handler, properties and layout direction of the call site. */
    public void f(ActionFunction onDismissRequest, DialogProperties properties, LayoutDirection layoutDirection) {
        this.onDismissRequest = onDismissRequest;
        setCancelable(properties.dismissOnBackPress);
        setCanceledOnTouchOutside(properties.dismissOnClickOutside);
        // Only Rtl maps to right-to-left; every other direction is laid out left-to-right.
        getContentView().setLayoutDirection(layoutDirection == LayoutDirection.Rtl ? View.LAYOUT_DIRECTION_RTL
                : View.LAYOUT_DIRECTION_LTR);
    }

    /** Closes the window and drops its composition. */
    public void close() {
        // The window is dismissed first, then its composition is disposed so the content stops
        // recomposing.
        dismiss();
        getContentView().disposeComposition();
    }
}
