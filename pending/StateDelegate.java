package unnamed;

/**
 * Holds no value of its own: reads and writes go straight to delegate, and owner is reported as
 * the controller.
 */
public final class StateDelegate implements MutableValue, ControllerProvider {
    public final MutableValue delegate;
    public final CoroutineScope owner;

    public StateDelegate(MutableValue delegate, CoroutineScope coroutineScope) {
        this.delegate = delegate;
        this.owner = coroutineScope;
    }

    @Override
    public final CoroutineScope getController() {
        return this.owner;
    }

    @Override
    public final Object getValue() {
        return delegate.getValue();
    }

    public final void setValue(Object obj) {
        delegate.setValue(obj);
    }
}
