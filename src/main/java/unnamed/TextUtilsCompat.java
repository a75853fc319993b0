/*
 * Static wrappers over Android text and RemoteAction APIs: one sets the justification mode on a
 * StaticLayout builder, and the other only casts its argument to RemoteAction.
 */
package unnamed;

import android.app.RemoteAction;
import android.text.StaticLayout;

public abstract class TextUtilsCompat {
    public static void setJustification(StaticLayout.Builder builder, int justificationMode) {
        builder.setJustificationMode(justificationMode);
    }

    public static void checkRemoteAction(Object remoteAction) {
        RemoteAction action = (RemoteAction) remoteAction;
    }
}
