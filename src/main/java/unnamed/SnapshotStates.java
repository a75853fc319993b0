/*
 * Builds state objects, defaulting each value or derived state to PreferenceStore.defaultStore,
 * which structuralEqualityPolicy also returns. The int, long and float forms take no policy.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Factories of state objects: mutableStateOf (MutableValueState) and its int/long/float forms
 * and derivedStateOf (a DerivedState that recomputes when what it read changes).
 */
public final class SnapshotStates {
    private SnapshotStates() {
    }

    public static MutableState mutableStateOf(Object value) {
        // Uses the same policy that structuralEqualityPolicy returns.
        return new MutableValueState(value, PreferenceStore.defaultStore);
    }

    public static MutableState mutableStateOf(Object value, PreferenceStore policy) {
        return new MutableValueState(value, policy);
    }

    public static IntState mutableIntStateOf(int value) {
        return new IntState(value);
    }

    public static LongState mutableLongStateOf(long value) {
        return new LongState(value);
    }

    public static FloatState mutableFloatStateOf(float value) {
        return new FloatState(value);
    }

    /**
     * The calculation is wrapped as given; when it runs is left to DerivedState.
     */
    public static DerivedState derivedStateOf(Function0 calculation) {
        return new DerivedState(calculation, PreferenceStore.defaultStore);
    }

    /**
     * Takes the policy first and the calculation second, unlike mutableStateOf.
     */
    public static DerivedState derivedStateOf(PreferenceStore policy, Function0 calculation) {
        return new DerivedState(calculation, policy);
    }

    public static PreferenceStore structuralEqualityPolicy() {
        return PreferenceStore.defaultStore;
    }

    /**
     * The three policy getters return fixed shared instances from PreferenceStore.
     */
    public static PreferenceStore referentialEqualityPolicy() {
        return PreferenceStore.referential;
    }

    public static PreferenceStore neverEqualPolicy() {
        return PreferenceStore.neverEqual;
    }
}
