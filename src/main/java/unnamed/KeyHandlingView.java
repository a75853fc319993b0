package unnamed;

import android.view.KeyEvent;

/**
 * Forwards key events to optional handlers; with no handler the event is reported unhandled.
 */
public final class KeyHandlingView extends ElementState implements KeyInputHandler {
    public LambdaFunction keyDownHandler;
    public LambdaFunction keyUpHandler;

    @Override
    public final boolean onKeyDown(KeyEvent event) {
        LambdaFunction lambdaFunction = this.keyDownHandler;
        if (lambdaFunction != null) {
            // The handler's Boolean result says whether the event was consumed.
            return ((Boolean) lambdaFunction.invoke(new KeyEventWrapper(event))).booleanValue();
        }
        return false;
    }

    @Override
    public final boolean onKeyUp(KeyEvent event) {
        LambdaFunction lambdaFunction = this.keyUpHandler;
        if (lambdaFunction != null) {
            return ((Boolean) lambdaFunction.invoke(new KeyEventWrapper(event))).booleanValue();
        }
        return false;
    }
}
