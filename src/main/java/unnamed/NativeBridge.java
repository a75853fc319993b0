package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;

/** Hands values from the app's own insets types to the framework's window insets builder. */
public final class NativeBridge {
    private NativeBridge() {
    }

    /** Sets the insets of the framework types in typeMask on the builder. */
    public static void apply(WindowInsets.Builder builder, int typeMask, Insets insets) {
        // Every framework type named in typeMask gets these same insets.
        builder.setInsets(typeMask, insets);
    }
}
