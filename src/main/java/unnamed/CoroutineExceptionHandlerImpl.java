/*
 * Coroutine exception handler that attaches extra context to each exception. It then hands the
 * exception to the handler held in the remembered scope's context, or rethrows it when that
 * context has none.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.AbstractCoroutineContextElement;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineExceptionHandlerImpl extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final RememberedScope contextHolder;
    public final SourceLocator scope;

    public CoroutineExceptionHandlerImpl(SourceLocator scope, RememberedScope contextHolder) {
        // Registering under CoroutineExceptionHandler.Key lets coroutines find this element as
        // their exception handler.
        super(CoroutineExceptionHandler.Key);
        this.scope = scope;
        this.contextHolder = contextHolder;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        RememberedScope holder = this.contextHolder;
        // The ActionRunner is attached before delegating, so the downstream handler, or the
        // rethrown exception, already carries it.
        Throwables.attach(exception, new ActionRunner(this.scope, 10, holder));
        CoroutineExceptionHandler coroutineExceptionHandler = (CoroutineExceptionHandler) holder.context.get(CoroutineExceptionHandler.Key);
        if (coroutineExceptionHandler != null) {
            coroutineExceptionHandler.handleException(context, exception);
        } else {
            throw Throwables.rethrow(exception);
        }
    }
}
