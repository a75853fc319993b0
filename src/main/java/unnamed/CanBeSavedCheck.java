package unnamed;

/**
 * canBeSaved of a SaveableStateHolder (kind 12): a key or value can be kept when the holder has no
 * parent registry or the parent registry can keep it.
 */
public final class CanBeSavedCheck implements ShrunkLambdaFunction {
    public final int kind;
    public final SaveableStateHolder holder;

    public CanBeSavedCheck(int kind, SaveableStateHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public Object i(Object value) {
        // Read at each call, so a registry attached later takes effect; kind plays no part here.
        SaveableStateRegistry parent = this.holder.registry;
        return Boolean.valueOf(parent == null || parent.canBeSaved(value));
    }
}
