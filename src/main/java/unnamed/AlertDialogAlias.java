/*
 * Forwards an alert dialog call under the short name c to MaterialWidgets.alertDialog, passing
 * each argument through in the same order.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** AlertDialog under the shrunk files' name (c); the arguments and default bits are MaterialWidgets.alertDialog's. */
public final class AlertDialogAlias {
    private AlertDialogAlias() {
    }

    public static void c(ActionFunction onDismissRequest, Object confirmButton, Modifier modifier, Object dismissButton,
            Object icon, Object title, Object text, ShapeSpec shape, long containerColor, long iconContentColor,
            long titleContentColor, long textContentColor, DialogProperties properties, Composer composer, int changed, int defaults) {
        // The confirm, dismiss, icon, title and text slots arrive as Object and are cast to
        // Function2, the slot type alertDialog takes; a null slot passes through, and any other
        // type fails here with ClassCastException.
        MaterialWidgets.alertDialog(onDismissRequest, (Function2) confirmButton, modifier, (Function2) dismissButton,
                (Function2) icon, (Function2) title, (Function2) text, shape, containerColor, iconContentColor,
                titleContentColor, textContentColor, properties, composer, changed, defaults);
    }
}
