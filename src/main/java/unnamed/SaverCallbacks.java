package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Save and restore of the auto saver (SaverHolder.saver): a value is kept as it is, a state object
 * as its value (SaveableState.SavedState), restored as new state.
 */
public final class SaverCallbacks implements Function2, Function1 {
    public static final SaverCallbacks defaultCallbacks = new SaverCallbacks();

    @Override
    public Object invoke(Object registry, Object value) {
        // Only a MutableValueState is unwrapped into a SavedState; any other value is saved as it
        // is.
        return value instanceof MutableValueState ? new SaveableState.SavedState(((MutableValueState) value).peek()) : value;
    }

    @Override
    public Object invoke(Object saved) {
        // Restoring always makes a new state object; other saved values come back unchanged.
        return saved instanceof SaveableState.SavedState ? SnapshotStates.mutableStateOf(((SaveableState.SavedState) saved).value) : saved;
    }
}
