package unnamed;

import android.view.KeyEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function5;

/**
 * Button spacing and key modifiers: defaultElevation is the gap (dp) between a button's icon and
 * its label; onKeyEvent hands the hardware key events that reach a node (main pass, after the
 * preview pass) to a handler that returns true when it consumed them.
 */
public final class ModifierUtils {
    public static final float defaultElevation = 8.0F;

    /**
     * The list-item body of a screen's scaffold (entry, flag, modifier, composer, changed): the
     * entry composes itself with the flag within the modifier.
     */
    public static final Function5 itemContent = (entry, flag, modifier, composer, changed) -> {
        ((ItemEntry) entry).content((Boolean) flag, (Modifier) modifier, (Composer) composer);
        // The casts throw ClassCastException on other argument types; changed is ignored.
        return Unit.INSTANCE;
    };

    private ModifierUtils() {
    }

    public static Modifier onKeyEvent(Modifier modifier, LambdaFunction handler) {
        return modifier.then(new KeyNodeElement(handler));
    }

    /**
     * The node of onKeyEvent (KeyNodeElement keeps key, the handler, current): offers each event
     * to the handler in the main pass; the preview pass is left alone.
     */
    static final class KeyNode extends ElementState implements KeyInputHandler {
        LambdaFunction key;

        @Override
        public boolean onKeyEvent(KeyEvent event) {
            // Only a Boolean true result consumes the event; null or any other value lets it go
            // on.
            return Boolean.TRUE.equals(key.invoke(event));
        }

        @Override
        public boolean onPreKeyEvent(KeyEvent event) {
            // Returning false in the preview pass lets the event reach the main pass, where the
            // handler sees it.
            return false;
        }
    }
}
