/*
 * Runs one sheet move as a suspend lambda. invoke builds a fresh copy for each launch and runs
 * invokeSuspend, whose label steps through a small state machine. When the move suspends, the
 * resume re-enters at label 1 and ends with Unit.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutines of a bottom sheet's semantics actions: variant 0 expands the sheet fully (its
 * expand action), any other brings it part way up (its collapse action).
 */
public final class SheetAction extends ContinuationBase implements Function2<Object, Object, Object> {
    public final SheetStateHolder sheetState;
    public final int variant;
    public int label;

    public SheetAction(SheetStateHolder sheetState, Continuation completion, int variant) {
        super(2, completion);
        this.sheetState = sheetState;
        this.variant = variant;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new SheetAction(sheetState, completion, variant);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // A new instance for each call keeps each launch's label separate. create ignores the
        // scope value, so the body starts with Unit as its result.
        return ((SheetAction) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // label is set before the move so that a resume after suspension lands in case 1
                // instead of starting the move again.
                label = 1;
                Object moved = variant == 0 ? sheetState.expand(this) : sheetState.partialExpand(this);
                if (moved == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return moved;
                }
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
