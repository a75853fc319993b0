package unnamed;

/** Restart block of a layout over a measure block (UiHelpers2.layoutWithScope, kind 0). */
public final class f7 implements oe0 {
    private final Modifier modifier;
    private final oe0 block;
    private final int changed;
    private final int kind;

    public f7(Modifier modifier, oe0 block, int changed, int kind) {
        this.modifier = modifier;
        this.block = block;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object h(Object composer, Object ignored) {
        if (kind != 0) {
            throw new IllegalStateException("f7 kind " + kind);
        }
        UiHelpers2.layoutWithScope(modifier, block, (Composer) composer, UiHelpers.mixBits(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
