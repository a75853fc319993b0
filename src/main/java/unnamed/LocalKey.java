package unnamed;

/**
 * A composition local that content can provide a value for (local.provides(value)) and read with
 * composer.consume(local); where nothing is provided, the default factory's value is read. Values
 * provided for a LocalKey are held as they are: a different value makes every reader below the
 * provider compose again. ProvidedLocal holds its values in state instead, and StaticLocal is the
 * plain kind under its own name.
 */
public class LocalKey extends StateProducer {
    /**
     * defaultFactory gives the value readers get when no provider sits above them.
     */
    public LocalKey(ActionFunction defaultFactory) {
        super(defaultFactory);
    }

    /** True when provided values are kept in a state object that readers observe. */
    protected boolean isDynamic() {
        return false;
    }

    public final ProvidedValue provides(Object value) {
        return new ProvidedValue(this, value, value == null, null, null, isDynamic());
    }

    /** provides, as the shrunk framework files spell it. */
    public final ProvidedValue a(Object value) {
        return provides(value);
    }

    /** Provides a value computed from the other locals where this local is read. */
    public final ProvidedValue providesComputed(LambdaFunction compute) {
        // Builds the provider through StateProducer.createSpec instead of holding a fixed value.
        return createSpec(compute);
    }

    /**
     * produceState is the StateProducer hook. Here it is the same as provides, so both paths give
     * equal ProvidedValues.
     */
    @Override
    public final ProvidedValue produceState(Object value) {
        return provides(value);
    }

    /** The value in effect where composer is. */
    public final Object current(Composer composer) {
        // Gives the nearest provided value above composer's position, or the default factory's
        // value when there is none.
        return composer.consume(this);
    }
}
