/*
 * Base for value providers: holds a lazily produced state and, for each provided value, decides
 * whether an existing holder can be reused or a new dynamic, computed or static holder must be
 * built.
 */
package unnamed;

public abstract class StateProducer {
    public final LazyValueHolder state;

    public StateProducer(ActionFunction producer) {
        super();
        this.state = new LazyValueHolder(producer);
    }

    public abstract ProvidedValue produceState(Object key);

    public Transformer getState() {
        return this.state;
    }

    public final ProvidedValue createSpec(LambdaFunction value) {
        return new ProvidedValue(this, null, false, null, value, false);
    }

    /**
     * Reuse rules: a dynamic holder is kept when the value can override, and the new value is
     * written into its state; a static holder is kept only for a non-overriding value equal to its
     * own; a computed holder is kept when the factory is the same instance.
     */
    public final Transformer resolve(ProvidedValue provided, Transformer existing) {
        Transformer result = null;
        if (existing instanceof DynamicValueHolder) {
            if (provided.canOverride) {
                ((DynamicValueHolder) existing).state.setValue(provided.getValue());
                result = existing;
            }
        } else if (existing instanceof StaticValueHolder) {
            if ((provided.isStatic || (provided.value != null)) && (!provided.canOverride) && CommonHelpers.areEqual(provided.getValue(), ((StaticValueHolder) existing).value)) {
                result = existing;
            }
        } else if (existing instanceof ComputedValueHolder) {
            if (provided.defaultFactory == ((ComputedValueHolder) existing).factory) {
                result = existing;
            }
        }

        if (result == null) {
            if (provided.canOverride) {
                Object val = provided.value;
                PreferenceStore state = provided.state;
                // A null state falls back to PreferenceStore.defaultStore before the mutable state
                // is built.
                if (state == null) {
                    state = PreferenceStore.defaultStore;
                }
                MutableValueState newState = new MutableValueState(val, state);
                result = new DynamicValueHolder(newState);
            } else {
                // Without override, a factory takes precedence over a plain value.
                LambdaFunction factory = provided.defaultFactory;
                if (factory != null) {
                    result = new ComputedValueHolder(factory);
                } else {
                    Object val2 = provided.getValue();
                    result = new StaticValueHolder(val2);
                }
            }
        }
        return result;
    }
}
