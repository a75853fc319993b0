package unnamed;

/**
 * Float snapshot state (mutableFloatStateOf): getFloatValue/setFloatValue, observed like any state.
 */
public class FloatState extends MutableValueState {
    public FloatState(float value) {
        // The float is boxed once here. Reads go through getFloatValue and are observed like any
        // other state read.
        super(Float.valueOf(value), PreferenceStore.defaultStore);
    }

    /** The value, under the name the material pieces read it (a width, a drag threshold). */
    public float get() {
        return getFloatValue();
    }

    /** The value, as a drag's offset is read. */
    public float current() {
        return getFloatValue();
    }
}
