package unnamed;

/**
 * Restart block of SaveableStateHolder.b (kind 12): composes the keyed content again with the
 * same key, content and flags.
 */
public final class SaveableStateRestart implements ShrunkSuspendFunction2 {
    public final SaveableStateHolder owner;
    public final Object key;
    public final ComposableLambdaHolder content;
    public final int changed;
    public final int kind;

    public SaveableStateRestart(SaveableStateHolder owner, Object key, ComposableLambdaHolder content, int changed, int kind) {
        this.owner = owner;
        this.key = key;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    /**
     * Restart entry: the composer passed in is used, and the second argument is ignored because
     * the captured flags are replayed.
     */
    @Override
    public Object h(Object composer, Object ignored) {
        // The low bit set by changed | 1 forces the restarted call to run its body instead of
        // skipping.
        this.owner.b(this.key, this.content, (Composer) composer, UiHelpers.mixBits(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
