package unnamed;

/**
 * Int snapshot state (mutableIntStateOf): getIntValue/setIntValue, observed like any state.
 */
public class IntState extends MutableValueState {
    public IntState(int value) {
        // The int is kept boxed in the generic state, so each read unboxes it.
        super(Integer.valueOf(value), PreferenceStore.defaultStore);
    }
}
