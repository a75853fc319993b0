package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/**
 * Coroutine scope tied to a place in the composition (rememberCoroutineScope): it runs on the
 * composition's effect dispatcher with its own job, which is cancelled when the remembered scope
 * leaves the composition. A failure of one of its coroutines gets the place in the composition
 * where the scope was remembered attached (CoroutineExceptionHandlerImpl) and is passed on to the
 * parent context's handler.
 */
public final class RememberedScope implements CoroutineScope, RememberObserver {
    /** The context the scope was made in (where failures are passed on). */
    public final CoroutineContext context;
    private final CoroutineContext scopeContext;

    public RememberedScope(CoroutineContext parentContext, SourceLocator locator) {
        Job parent = (Job) parentContext.get(Job.Key);
        this.context = parentContext;
        // The new job is a child of the parent context's job, or a root job when that context has
        // none. Cancelling this scope leaves the parent running, but cancelling the parent cancels
        // this scope.
        this.scopeContext = parentContext.plus(JobKt.Job(parent)).plus(new CoroutineExceptionHandlerImpl(locator, this));
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.scopeContext;
    }

    @Override
    public void onRemembered() {
    }

    @Override
    public void onForgotten() {
        // Only this scope's own job is cancelled; the parent context keeps running.
        JobKt.cancel(this.scopeContext, null);
    }
}
