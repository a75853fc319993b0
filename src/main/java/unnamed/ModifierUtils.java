package unnamed;

import android.view.KeyEvent;

/**
 * Button spacing and key modifiers: defaultElevation is the gap (dp) between a button's icon and
 * its label; onKeyEvent hands the hardware key events that reach a node (main pass, after the
 * preview pass) to a handler that returns true when it consumed them.
 */
public final class ModifierUtils {
    public static final float defaultElevation = 8.0F;

    private ModifierUtils() {
    }

    public static Modifier onKeyEvent(Modifier modifier, LambdaFunction handler) {
        return modifier.then(new KeyElement(handler));
    }

    /** The element of onKeyEvent: one KeyNode whose handler is kept current. */
    static final class KeyElement extends ElementNode {
        final LambdaFunction handler;

        KeyElement(LambdaFunction handler) {
            this.handler = handler;
        }

        @Override
        public ElementState create() {
            return new KeyNode(handler);
        }

        @Override
        public void update(ElementState node) {
            ((KeyNode) node).handler = handler;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof KeyElement && ((KeyElement) other).handler == handler;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(handler);
        }
    }

    /** Offers each event to the handler in the main pass; the preview pass is left alone. */
    static final class KeyNode extends ElementState implements KeyInputHandler {
        LambdaFunction handler;

        KeyNode(LambdaFunction handler) {
            this.handler = handler;
        }

        @Override
        public boolean onKeyDown(KeyEvent event) {
            return Boolean.TRUE.equals(handler.invoke(event));
        }

        @Override
        public boolean onKeyUp(KeyEvent event) {
            return false;
        }
    }
}
