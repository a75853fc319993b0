package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Factories of state objects: mutableStateOf and its int/long/float forms (all MutableValueState)
 * and derivedStateOf (a DerivedState that recomputes when what it read changes).
 */
public final class SnapshotStates {
    private SnapshotStates() {
    }

    public static MutableState mutableStateOf(Object value) {
        return new MutableValueState(value, PreferenceStore.defaultStore);
    }

    public static MutableState mutableStateOf(Object value, PreferenceStore policy) {
        return new MutableValueState(value, policy);
    }

    public static MutableValueState mutableIntStateOf(int value) {
        return new MutableValueState(Integer.valueOf(value), PreferenceStore.defaultStore);
    }

    public static MutableValueState mutableLongStateOf(long value) {
        return new MutableValueState(Long.valueOf(value), PreferenceStore.defaultStore);
    }

    public static MutableValueState mutableFloatStateOf(float value) {
        return new MutableValueState(Float.valueOf(value), PreferenceStore.defaultStore);
    }

    public static DerivedState derivedStateOf(Function0 calculation) {
        return new DerivedState(calculation, PreferenceStore.defaultStore);
    }

    public static DerivedState derivedStateOf(PreferenceStore policy, Function0 calculation) {
        return new DerivedState(calculation, policy);
    }

    public static PreferenceStore structuralEqualityPolicy() {
        return PreferenceStore.defaultStore;
    }

    public static PreferenceStore referentialEqualityPolicy() {
        return PreferenceStore.referential;
    }

    public static PreferenceStore neverEqualPolicy() {
        return PreferenceStore.neverEqual;
    }
}
