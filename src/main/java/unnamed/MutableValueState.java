package unnamed;

/**
 * The state object behind mutableStateOf: one value, a mutation policy deciding which writes are
 * changes, read recording through SnapshotRegistry and write reporting for changed values. Also
 * serves the int, long, float and double states (getIntValue, setLongValue, ...), whose values
 * are stored boxed.
 */
public class MutableValueState implements SnapshotMutableState {
    private volatile Object value;
    public final PreferenceStore policy;

    public MutableValueState(Object value, PreferenceStore policy) {
        this.value = value;
        // A null policy falls back to the default store, so policy is never null.
        this.policy = policy == null ? PreferenceStore.defaultStore : policy;
    }

    public MutableValueState(Object value) {
        this(value, PreferenceStore.defaultStore);
    }

    @Override
    public Object getValue() {
        SnapshotRegistry.recordRead(this);
        return this.value;
    }

    @Override
    public void setValue(Object value) {
        // The check and the write share the registry lock, so two writers cannot both pass the
        // check against the same old value.
        synchronized (SnapshotRegistry.lock) {
            if (this.policy.equivalent(this.value, value)) {
                return;
            }
            this.value = value;
        }
        // The write is reported after the lock is released. An equivalent value returned early
        // above and reports nothing.
        SnapshotRegistry.recordWrite(this);
    }

    /** The value without recording a read. */
    public Object peek() {
        return this.value;
    }

    public Object component1() {
        return getValue();
    }

    public int getIntValue() {
        // The value is read through getValue, so these getters also record a read. A stored value
        // that is not a Number throws ClassCastException.
        return ((Number) getValue()).intValue();
    }

    public void setIntValue(int value) {
        setValue(Integer.valueOf(value));
    }

    public long getLongValue() {
        return ((Number) getValue()).longValue();
    }

    public void setLongValue(long value) {
        setValue(Long.valueOf(value));
    }

    public float getFloatValue() {
        return ((Number) getValue()).floatValue();
    }

    public void setFloatValue(float value) {
        setValue(Float.valueOf(value));
    }

    public double getDoubleValue() {
        return ((Number) getValue()).doubleValue();
    }

    public void setDoubleValue(double value) {
        setValue(Double.valueOf(value));
    }

    @Override
    public String toString() {
        // This reads the field directly, so printing the state records no read.
        return "MutableState(value=" + this.value + ")@" + hashCode();
    }
}
