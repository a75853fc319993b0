package unnamed;

/**
 * Holder of a composition local whose value is computed from the other locals where it is read:
 * factory receives the map of locals in effect there.
 */
public final class ComputedValueHolder implements Transformer {
    public final LambdaFunction factory;

    public ComputedValueHolder(LambdaFunction factory) {
        this.factory = factory;
    }

    @Override
    public Object transform(LocalMap input) {
        return this.factory.invoke(input);
    }

    @Override
    public boolean equals(Object other) {
        // Equal only when both hold the very same factory instance; hashCode uses that instance's
        // identity hash to match.
        return other instanceof ComputedValueHolder && ((ComputedValueHolder) other).factory == this.factory;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(this.factory);
    }
}
