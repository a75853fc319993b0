package unnamed;

import kotlin.Unit;

/**
 * Callbacks of the painters and the recomposer, one kind each. 20: a vector painter's redraw
 * request (the target is a PainterNode, whose redraw state is written so its drawing reads it
 * anew).
 */
public final class IndexedCallback implements ActionFunction {
    public final int kind;
    public final Object target;

    public IndexedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 20:
                ((PainterNode) target).tintState.setValue(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                // An unknown kind fails when invoked, not when built.
                throw new IllegalStateException("No callback of kind " + kind);
        }
    }
}
