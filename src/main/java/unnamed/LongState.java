package unnamed;

/**
 * Long snapshot state (mutableLongStateOf), read and written as get/set or getLong/setLong (and
 * getLongValue/setLongValue).
 */
public class LongState extends MutableValueState {
    public LongState(long value) {
        // The long is boxed into the base state. get/set, getLong/setLong and
        // getLongValue/setLongValue all read and write that one value.
        super(Long.valueOf(value), PreferenceStore.defaultStore);
    }

    public long get() {
        return getLongValue();
    }

    public void set(long value) {
        setLongValue(value);
    }

    public long getLong() {
        return getLongValue();
    }

    public void setLong(long value) {
        setLongValue(value);
    }
}
