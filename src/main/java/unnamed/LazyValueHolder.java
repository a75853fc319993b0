package unnamed;

/**
 * Default value holder of a composition local: the factory runs the first time the default is
 * read and its result is kept.
 */
public final class LazyValueHolder implements Transformer {
    public final ActionFunction factory;
    private boolean computed;
    private Object value;

    public LazyValueHolder(ActionFunction factory) {
        this.factory = factory;
    }

    /**
     * The method is synchronized, so the factory runs at most once even when two threads read
     * first. Computed, not value, marks it done, so a null result is kept too.
     */
    public synchronized Object getValue() {
        if (!this.computed) {
            this.value = this.factory.invoke();
            this.computed = true;
        }
        return this.value;
    }

    @Override
    public Object transform(LocalMap input) {
        return getValue();
    }
}
