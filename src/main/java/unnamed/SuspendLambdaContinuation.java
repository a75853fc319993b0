/*
 * Runs a two-argument suspend block, with a fixed first argument, as a small state machine. The
 * first call starts the block, a resume delivers the block's result, and any later call is
 * rejected.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendLambdaContinuation extends BaseContinuation {
    public int label;
    public final SuspendFunction2 block;
    public final Continuation scope;

    public SuspendLambdaContinuation(Continuation completion, Continuation scope, SuspendFunction2 block) {
        super(completion);
        this.block = block;
        this.scope = scope;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.label;
        if (i == 0) {
            // label advances before the block runs, so if the block suspends, the next resume
            // takes the label-1 branch.
            this.label = 1;
            Preconditions.throwOnFailure(obj);
            SuspendFunction2 suspendFunction2 = this.block;
            TypeChecks.checkFunctionArity(2, suspendFunction2);
            return suspendFunction2.invoke(this.scope, this);
        } else if (i != 1) {
            Errors.illegalState("This coroutine had already completed");
            return null;
        } else {
            this.label = 2;
            Preconditions.throwOnFailure(obj);
            return obj;
        }
    }
}
