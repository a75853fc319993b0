/*
 * A suspend lambda, written as a state machine, that closes a NavigationDrawer. invoke builds a
 * fresh copy for each call, and invokeSuspend calls drawer.close and returns the suspension marker
 * when close suspends.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** The coroutine that closes the navigation drawer (launched by back handling). */
public final class DrawerCloseTask extends ContinuationBase implements Function2<Object, Object, Object> {
    public final NavigationDrawer drawer;
    public final int variant;
    public int label;

    public DrawerCloseTask(NavigationDrawer drawer, Continuation completion, int variant) {
        super(2, completion);
        this.drawer = drawer;
        this.variant = variant;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new DrawerCloseTask(drawer, completion, variant);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Each call runs on a new instance, so label always starts at 0.
        return ((DrawerCloseTask) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // The label moves to 1 before close is called, so when a suspended close resumes
                // this task, the call lands in case 1, which only checks the result.
                label = 1;
                Object closed = drawer.close(this);
                if (closed == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return closed;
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
