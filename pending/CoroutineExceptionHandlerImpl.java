package unnamed;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineExceptionHandlerImpl extends AbstractContextElement implements CoroutineExceptionHandler {
    public final ScopeContext contextHolder;
    public final ScopeOwner scope;

    public CoroutineExceptionHandlerImpl(ScopeOwner scope, ScopeContext contextHolder) {
        super(ContextKey.EXCEPTION_HANDLER);
        this.scope = scope;
        this.contextHolder = contextHolder;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) throws Throwable {
        ScopeContext holder = this.contextHolder;
        Throwables.attach(exception, new ActionRunner(this.scope, 10, holder));
        CoroutineExceptionHandler coroutineExceptionHandler = (CoroutineExceptionHandler) holder.context.get(ContextKey.EXCEPTION_HANDLER);
        if (coroutineExceptionHandler != null) {
            coroutineExceptionHandler.handleException(context, exception);
        } else {
            throw exception;
        }
    }
}
