/*
 * Wraps a MutableState and passes every read and write to it unchanged; it reports the owning
 * coroutine scope's context as its controller.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class StateDelegate implements MutableState, ControllerProvider {
    public final MutableState delegate;
    public final CoroutineScope owner;

    public StateDelegate(MutableState delegate, CoroutineScope coroutineScope) {
        this.delegate = delegate;
        this.owner = coroutineScope;
    }

    @Override
    public final CoroutineContext getController() {
        // The context is read from the scope on each call rather than stored.
        return this.owner.getCoroutineContext();
    }

    @Override
    public final Object getValue() {
        return delegate.getValue();
    }

    public final void setValue(Object obj) {
        delegate.setValue(obj);
    }
}
