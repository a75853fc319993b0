package unnamed;

/**
 * Float snapshot state (mutableFloatStateOf): getFloatValue/setFloatValue, observed like any state.
 */
public class FloatState extends MutableValueState {
    public FloatState(float value) {
        super(Float.valueOf(value), PreferenceStore.defaultStore);
    }
}
