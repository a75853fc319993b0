package unnamed;

/**
 * Disposable effect of one SaveableStateHolder key (kind 21): while the content is in the
 * composition its registry holder is the key's entry and the key's old saved values are dropped;
 * when it leaves, the holder's values are saved under the key and the entry is removed.
 */
public final class SaveableStateKeyEffect implements ShrunkLambdaFunction {
    public final SaveableStateHolder owner;
    public final Object key;
    public final KeyRegistryHolder holder;
    public final int kind;

    public SaveableStateKeyEffect(SaveableStateHolder owner, Object key, KeyRegistryHolder holder, int kind) {
        this.owner = owner;
        this.key = key;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object i(Object scope) {
        // A present entry means another content with this key is already in the composition; keys
        // must be unique among contents shown at once.
        if (this.owner.entries.containsKey(this.key)) {
            throw new IllegalArgumentException("Key " + this.key + " was used multiple times ");
        }
        // The key's old saved values are dropped once the content is in. On disposal they are
        // written again from the holder.
        this.owner.values.remove(this.key);
        this.owner.entries.put(this.key, this.holder);
        DisposableEffectResult result = () -> {
            // Values are saved only when the entry found is this holder.
            if (this.owner.entries.k(this.key) == this.holder) {
                this.holder.saveTo(this.owner.values, this.key);
            }
        };
        return result;
    }
}
