package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Restart block of a host view's Content, by kind: 7 composes the view's Content again (composer,
 * changed) with the flags it first had, forced to compose (bit 0 set).
 */
public final class ContentUpdate implements Function2<Object, Object, Object> {
    public static final int HOST_CONTENT = 7;

    public final int changed;
    public final int kind;
    public final Object target;

    public ContentUpdate(int changed, int kind, Object target) {
        // Other kinds are rejected at construction, so invoke can always cast target to
        // ComposeBaseView.
        if (kind != HOST_CONTENT) {
            throw new IllegalArgumentException("Unknown restart kind " + kind);
        }
        this.changed = changed;
        this.kind = kind;
        this.target = target;
    }

    /**
     * The restart's changed argument is ignored. The captured flags with bit 0 set force Content
     * to compose.
     */
    @Override
    public Object invoke(Object composer, Object ignoredChanged) {
        ((ComposeBaseView) target).Content(changed | 1, (Composer) composer);
        return kotlin.Unit.INSTANCE;
    }
}
