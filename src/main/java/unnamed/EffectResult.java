package unnamed;

import android.app.Dialog;

/**
 * What the bodies of the disposable effects return, one kind per effect; dispose() undoes what the
 * body did. 1: a text-field session effect that keeps nothing to undo; 11: a shown dialog, which
 * is dismissed. The kinds of the effects whose targets still wait (2 popup, 5 selection, 9
 * infinite-transition entry, 10 effect target) are added with them.
 */
public final class EffectResult implements DisposableEffectResult {
    public final int kind;
    public final Object target;
    public final Object manager;

    public EffectResult(int kind) {
        // The constructors take their arguments in different orders: (kind, target) here but
        // (target, kind, manager) in the full one.
        this(null, kind, null);
    }

    public EffectResult(int kind, Object target) {
        this(target, kind, null);
    }

    public EffectResult(Object target, int kind, Object manager) {
        this.kind = kind;
        this.target = target;
        this.manager = manager;
    }

    @Override
    public void dispose() {
        // A kind without a case here throws on dispose, so a kind needs its case before any effect
        // returns it.
        switch (kind) {
            case 1:
                // The session effect registers nothing that outlives it.
                return;
            case 11:
                ((Dialog) target).dismiss();
                return;
            default:
                throw new IllegalStateException("No disposal for effect kind " + kind);
        }
    }
}
