/*
 * Coroutine step that rethrows a failed result through ResultKt.throwOnFailure and otherwise
 * returns the result unchanged.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.ResultKt;

public final class NonNullMapper extends BaseContinuation {
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return result;
    }

    public NonNullMapper(Continuation completion, CoroutineContext scope) {
        super(completion, scope);
    }
}
