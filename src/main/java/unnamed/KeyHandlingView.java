/*
 * Forwards key events to optional callbacks, wrapping each event in KeyEventWrapper and returning
 * the callback's Boolean result; when no callback is set, false is returned.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyHandlingView extends ElementState implements KeyInputHandler {
    public LambdaFunction onEvent;
    /**
     * Consulted by onPreKeyEvent, while onEvent is consulted by onKeyEvent; either may be null.
     */
    public LambdaFunction onPreEvent;

    @Override
    public final boolean onKeyEvent(KeyEvent event) {
        LambdaFunction lambdaFunction = this.onEvent;
        if (lambdaFunction != null) {
            return ((Boolean) lambdaFunction.invoke(new KeyEventWrapper(event))).booleanValue();
        }
        return false;
    }

    @Override
    public final boolean onPreKeyEvent(KeyEvent event) {
        LambdaFunction lambdaFunction = this.onPreEvent;
        if (lambdaFunction != null) {
            return ((Boolean) lambdaFunction.invoke(new KeyEventWrapper(event))).booleanValue();
        }
        return false;
    }
}
