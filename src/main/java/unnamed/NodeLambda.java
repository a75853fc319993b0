package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.coroutines.Continuation;

/**
 * Handler lambda of a pointer input node, by kind: 2 runs the current callback of the CallbackNode
 * it captured, with the InputScope it is given (the only kind made, by CallbackNodeElement).
 */
public final class NodeLambda implements PointerInputEventHandler {
    public static final int CALLBACK = 2;

    public final int kind;
    public final Object captured;

    public NodeLambda(int kind, Object captured) {
        // Any kind other than 2 throws here, so invoke casts captured without checking kind.
        if (kind != CALLBACK) {
            throw new IllegalArgumentException("Unknown pointer handler kind " + kind);
        }
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        CallbackNode node = (CallbackNode) captured;
        // The callback field is read at every run, so a replaced callback applies from the next
        // run on.
        return node.callback.invoke(scope, (Continuation) continuation);
    }
}
